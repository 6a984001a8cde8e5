/*
 * Click handler that holds a list position and, on click, hands it to one of two listener types
 * chosen by an integer kind.
 */
package app.pdflist;

import android.view.View;

import app.listeners.DocumentListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ActionClickListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    // kind selects the type of target that receives the clicked position.
    @Override
    public final void onClick(View view) {
        // Kind 0 expects a PdfViewHolder and calls its selection listener. Every other kind
        // expects a DocumentListener, and a target of the wrong type throws ClassCastException
        // only when clicked.
        switch (this.kind) {
            case 0:
                ((PdfViewHolder) this.target).listener.onItemClick(this.position);
                break;
            default:
                ((DocumentListener) this.target).onItemClick(this.position);
                break;
        }
    }
}
