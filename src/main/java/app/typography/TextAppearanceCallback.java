/*
 * Used by TextAppearance.applyFont. When p delivers a typeface, applyTypefaceToPaint sets it on
 * the held TextPaint before the call is passed to the wrapped object's p. An o failure code goes
 * straight through, leaving the paint with the fallback it already had.
 */
package app.typography;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class TextAppearanceCallback extends android.support.v4.media.b {
    public final TextAppearance appearance;
    public final android.support.v4.media.b callback;
    public final Context context;
    public final TextPaint paint;

    public TextAppearanceCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, android.support.v4.media.b callback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override // android.support.v4.media.b
    public void o(int i) {
        this.callback.o(i);
    }

    @Override // android.support.v4.media.b
    public void p(Typeface typeface, boolean z) {
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.p(typeface, z);
    }
}
