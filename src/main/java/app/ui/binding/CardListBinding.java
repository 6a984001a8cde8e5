package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of move_window.xml, rooted at a CardView: header is the cancel button (btnCancel),
 * subtitle the move button (btnSave), content the create-folder row (createFolder), list the
 * folder list (recyclerFolder).
 */
public final class CardListBinding implements ViewBinding {

    public final CardView root;

    public final TextView header;
    public final TextView subtitle;
    public final ConstraintLayout content;
    public final TextView lbl;
    public final TextView lblHeading;
    /** Body list. */
    public final RecyclerView list;

    /**
     * Header, subtitle and the two progress texts are all TextViews, so the compiler does not
     * check their order.
     */
    public CardListBinding(
            CardView root,
            TextView header,
            TextView subtitle,
            ConstraintLayout content,
            TextView progressMsg,
            TextView progressFile,
            RecyclerView list) {
        this.root = root;
        this.header = header;
        this.subtitle = subtitle;
        this.content = content;
        this.lbl = progressMsg;
        this.lblHeading = progressFile;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
