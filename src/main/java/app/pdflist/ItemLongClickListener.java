/*
 * Long-press handler that reports a fixed row position to the holder's selection listener.
 */
package app.pdflist;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final PdfViewHolder holder;
    public final int position;

    public ItemLongClickListener(PdfViewHolder holder, int i) {
        this.holder = holder;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.holder.listener.onItemLongClick(this.position);
        // Returning true consumes the long press, so the view's click listener does not also fire.
        return true;
    }
}
