package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/**
 * Holder rooted at a CardView; content is a ConstraintLayout and list a RecyclerView.
 */
public final class CardListBinding implements BindingHolder {

    public final CardView root;

    public final TextView header;
    public final TextView subtitle;
    public final ConstraintLayout content;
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
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
