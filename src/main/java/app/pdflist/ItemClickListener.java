package app.pdflist;

import android.view.View;

import app.listeners.DocumentListener;
import listener.GalleryListener;

/**
 * Kind 0 requires a PdfViewHolder target, kind 1 a GalleryListener, and any other kind a
 * DocumentListener. A mismatched target throws ClassCastException on click.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    // kind selects the type of target that receives the clicked position.
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PdfViewHolder) this.target).listener.onItemClick(this.position);
                break;
            case 1:
                ((GalleryListener) this.target).onItemClick(this.position);
                break;
            default:
                ((DocumentListener) this.target).onItemClick(this.position);
                break;
        }
    }
}
