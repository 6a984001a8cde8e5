/*
 * Helpers for ripple color state lists. sanitize turns null into transparent and warns on older
 * platforms about a transparent default color. hasInteractiveState checks a view's state set.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public class RippleUtils {
    public static final int[] enabledPressedState = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String tag = RippleUtils.class.getSimpleName();

    public static ColorStateList sanitize(ColorStateList colors) {
        if (colors != null) {
            // Warns only on API 27 and below, when the default color is fully transparent but the
            // enabled-pressed color is not. The colors are returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27
                    && Color.alpha(colors.getDefaultColor()) == 0
                    && Color.alpha(colors.getColorForState(enabledPressedState, 0)) != 0) {
                Log.w(tag,
                        "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colors;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    public static boolean hasInteractiveState(int[] stateSet) {
        boolean enabledState = false;
        boolean interactiveState = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                interactiveState = true;
            }
        }
        // Needs enabled plus at least one of focused, pressed or hovered. For example, {enabled,
        // pressed} gives true, while {pressed} alone or an empty set gives false.
        return enabledState && interactiveState;
    }
}
