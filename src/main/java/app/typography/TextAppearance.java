/*
 * Reads a text-appearance style once into fields, then turns it into TextPaint settings and
 * resolves the font along the way. resolvedTypeface and fontResolved are shared by every font
 * path. loadTypeface fills them synchronously, fetchFont may fill them later from a FontResolver
 * callback, and applyFallbackTypeface fills the typeface from the family name or typeface index
 * when nothing else has. Once fontResolved is true, loadTypeface returns the cached typeface
 * without loading again.
 */
package app.typography;

import fonts.FontResolver;

import app.camera.ResourceStyleables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public class TextAppearance {
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final String fontFamily;
    public final int fontId;
    public final int typefaceIndex;
    public Typeface resolvedTypeface;
    public boolean fontResolved = false;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, ResourceStyleables.TEXT_APPEARANCE_ATTRS);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 3);
        AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 4);
        AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which applyFallbackTypeface maps to Typeface.SANS_SERIF.
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // The attribute at position 12 wins over position 10 for both the font resource ID and the
        // family string; when 12 is unset, both come from 10.
        int i2 = 12;
        if (!obtainStyledAttributes.hasValue(12)) {
            i2 = 10;
        }
        this.fontId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = AppearanceAttrs.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, ResourceStyleables.LETTER_SPACING_ATTRS);
        // Remembers whether letter spacing was given at all, so the paint's spacing is left alone
        // otherwise.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public void fetchFont(Context context, final android.support.v4.media.b callback) {
        // When the font loads now, loadTypeface also sets fontResolved, so the immediate p branch
        // below is taken with true.
        if (isFontAvailable(context)) {
            loadTypeface(context);
        } else {
            applyFallbackTypeface();
        }
        // With no font resource there is nothing to fetch, so the current typeface is final.
        if (this.fontId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.p(this.resolvedTypeface, true);
            return;
        }
        try {
            FontResolver.FontCallback fontCallback = new FontResolver.FontCallback() {
                @Override
                public void onFontRetrievalFailed(final int i) {
                    TextAppearance.this.fontResolved = true;
                    callback.o(i);
                }

                @Override
                public void onFontRetrieved(final Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.resolvedTypeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontResolved = true;
                    callback.p(TextAppearance.this.resolvedTypeface, false);
                }
            };
            ThreadLocal<TypedValue> threadLocal = FontResolver.tempTypedValue;
            // A restricted context skips the load and reports failure code -4.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                FontResolver.loadFont(context, this.fontId, new TypedValue(), 0, fontCallback, null, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // A missing font resource reports code 1, and any other exception is logged and
            // reports -3. Both set fontResolved, so later loadTypeface calls stop retrying.
            this.fontResolved = true;
            callback.o(1);
        } catch (Exception exc) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, exc);
            this.fontResolved = true;
            callback.o(-3);
        }
    }

    /**
     * True only when a font resource ID is set, the context is not restricted, and
     * FontResolver.loadFont, called here with no callback, returns a typeface.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface typeface = null;
        if (this.fontId != 0) {
            ThreadLocal<TypedValue> threadLocal = FontResolver.tempTypedValue;
            if (!context.isRestricted()) {
                typeface = FontResolver.loadFont(context, this.fontId, new TypedValue(), 0, null, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * When the font is not available now, the paint first gets the fallback so text can draw at
     * once. TextAppearanceCallback then applies the delivered font to the same paint.
     */
    public void applyFont(Context context, TextPaint textPaint, android.support.v4.media.b callback) {
        if (isFontAvailable(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        applyFallbackTypeface();
        applyTypefaceToPaint(context, textPaint, this.resolvedTypeface);
        fetchFont(context, new TextAppearanceCallback(this, context, textPaint, callback));
    }

    public void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface createAdjustedTypeface = FontWeightCompat.createAdjustedTypeface(context.getResources().getConfiguration(), typeface);
        Typeface typeface2;
        if (createAdjustedTypeface == null) {
            typeface2 = typeface;
        } else {
            typeface2 = createAdjustedTypeface;
        }
        textPaint.setTypeface(typeface2);
        // Only style bits the typeface lacks are synthesized. textStyle 3 (bold and italic) on a
        // bold typeface (style 1) leaves 2, so the paint gets a -0.25 skew but no fake bold.
        int style = this.textStyle & (~typeface2.getStyle());
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Only fills an empty resolvedTypeface, so a font that already loaded is kept. The family name
     * is tried first; otherwise typefaceIndex picks 1 sans serif, 2 serif, 3 monospace, or the
     * default for anything else, each restyled with textStyle.
     */
    public final void applyFallbackTypeface() {
        String str;
        if (this.resolvedTypeface == null && (str = this.fontFamily) != null) {
            this.resolvedTypeface = Typeface.create(str, this.textStyle);
        }
        if (this.resolvedTypeface == null) {
            int i = this.typefaceIndex;
            this.resolvedTypeface = i != 1 ? i != 2 ? i != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.resolvedTypeface = Typeface.create(this.resolvedTypeface, this.textStyle);
        }
    }

    public Typeface loadTypeface(Context context) {
        // After the first call, whether it succeeded or failed, the cached result is returned.
        if (this.fontResolved) {
            return this.resolvedTypeface;
        }
        if (!context.isRestricted()) {
            try {
                this.resolvedTypeface = FontResolver.getFont(context, this.fontId);
                Typeface typeface = this.resolvedTypeface;
                if (typeface != null) {
                    this.resolvedTypeface = Typeface.create(typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException unused) {
            } catch (Exception exc) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, exc);
            }
        }
        applyFallbackTypeface();
        // Set even when loading failed, so the fallback becomes the cached answer.
        this.fontResolved = true;
        return this.resolvedTypeface;
    }

    public void updateDrawState(Context context, TextPaint textPaint, android.support.v4.media.b callback) {
        applyFont(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // The color is picked for the paint's drawableState, falling back to the list's default;
        // with no list, the paint gets -16777216, which is opaque black in ARGB.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        // The shadow color follows the same rule but defaults to 0, which is fully transparent.
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }
}
