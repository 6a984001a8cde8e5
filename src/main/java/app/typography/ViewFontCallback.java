/*
 * Applies a typeface to the FontApplier of the held view, which must be a textlayout.FontHost
 * because applyTypeface casts it. p applies the delivered typeface, while o applies the one given
 * at construction. Setting cancelled stops any later application, and recalculate(false) runs only
 * when updateTypeface returns true.
 */
package app.typography;

import android.graphics.Typeface;

public final class ViewFontCallback extends android.support.v4.media.b {

    public final Typeface typeface;
    public final TextViewProvider view;

    public boolean cancelled;

    public interface TextViewProvider {
    }

    public ViewFontCallback(TextViewProvider textViewProvider, Typeface typeface) {
        this.view = textViewProvider;
        this.typeface = typeface;
    }

    public final void applyTypeface(Typeface typeface) {
        if (this.cancelled) {
            return;
        }
        textlayout.FontApplier fontApplier = ((textlayout.FontHost) this.view).applier;
        if (!fontApplier.updateTypeface(typeface)) {
            return;
        }
        fontApplier.recalculate(false);
    }

    @Override // android.support.v4.media.b
    public void o(final int i) {
        applyTypeface(this.typeface);
    }

    @Override // android.support.v4.media.b
    public void p(final Typeface typeface, boolean isPreload) {
        applyTypeface(typeface);
    }
}
