/*
 * Static helpers that read color lists, drawables and dimensions from styled-attribute arrays.
 * When the attribute holds a resource ID, the value is looked up through ResourceCompat. When
 * there is no ID or that lookup returns null, the array's own getter is used instead. Two more
 * checks compare the configuration's font scale with fixed thresholds.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import resources.ResourceCompat;

public class AppearanceAttrs {
    public static ColorStateList getThemeColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        if (!tintTypedArray.mWrapped.hasValue(i)) {
            return tintTypedArray.getColorStateList(i);
        }
        int resourceId = tintTypedArray.mWrapped.getResourceId(i, 0);
        ColorStateList colorStateList;
        // An ID of 0 means the value is inline rather than a reference, such as a literal color,
        // so the array decodes it itself.
        return (resourceId == 0 || (colorStateList = ResourceCompat.getColorStateList(context, resourceId)) == null) ? tintTypedArray.getColorStateList(i) : colorStateList;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        if (!typedArray.hasValue(i)) {
            return typedArray.getColorStateList(i);
        }
        int resourceId = typedArray.getResourceId(i, 0);
        ColorStateList colorStateList;
        return (resourceId == 0 || (colorStateList = ResourceCompat.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(i) : colorStateList;
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is TypedValue.TYPE_ATTRIBUTE: the value points at a theme attribute whose ID is
        // in data. It is resolved against the current theme, and the temporary array is recycled
        // afterward.
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, i2);
        }
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
        obtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        if (!typedArray.hasValue(i)) {
            return typedArray.getDrawable(i);
        }
        int resourceId = typedArray.getResourceId(i, 0);
        Drawable drawable;
        return (resourceId == 0 || (drawable = ResourceCompat.getDrawable(context, resourceId)) == null) ? typedArray.getDrawable(i) : drawable;
    }

    public static boolean isLargeFontScale(Context context) {
        // The thresholds are inclusive. A scale of exactly 1.3 counts as large, and only 2.0 or
        // more counts as extra large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean isExtraLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
