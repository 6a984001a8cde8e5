package util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One entry of a list adapter: it binds itself to the holder its view type asks for.
 */
public abstract class ListItem {

    public abstract void bind(RecyclerView.ViewHolder holder);

    public abstract int getViewType();
}
