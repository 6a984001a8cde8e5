/*
 * On API 31 and later, returns the typeface reweighted by the configuration's font weight
 * adjustment; for example, weight 400 with an adjustment of 300 asks for 700. Returns null below
 * API 31, or when the adjustment is unset (Integer.MAX_VALUE) or zero.
 */
package app.typography;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public class FontWeightCompat {
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int fontWeightAdjustment = configuration.fontWeightAdjustment;
            if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0) {
                return Typeface.create(typeface, h7.b.a(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
        }
        return null;
    }
}
