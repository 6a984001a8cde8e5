/*
 * Two-level list in which each outer row is a RecyclerView showing one entry of groups as a
 * three-column vertical grid of share-app items. Every outer holder owns its own ShareAppAdapter.
 * Binding copies the group's items into that adapter and passes on the outer listener when one is
 * set, so taps in any grid reach the same ShareAppListener.
 */
package app.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import app.clicks.ShareAppModel;
import app.databinding.MoreRecyclerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class NestedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only in onBindViewHolder, so a value set later reaches only rows bound afterwards.
     */
    public ShareAppAdapter.ShareAppListener listener;
    public final ArrayList<ArrayList<ShareAppModel>> groups = new ArrayList<>();

    public final class NestedViewHolder extends RecyclerView.ViewHolder {
        public final MoreRecyclerItemBinding binding;
        public final ShareAppAdapter adapter;

        public NestedViewHolder(MoreRecyclerItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Each holder creates its nested adapter once and reuses it every time the holder is
            // rebound.
            adapter = new ShareAppAdapter();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NestedViewHolder nestedHolder = (NestedViewHolder)holder;
        ArrayList list = groups.get(i);
        Intrinsics.checkNotNullExpressionValue(list, "listOfItem[position]");

        ShareAppAdapter.ShareAppListener actualListener = listener;
        // A null listener leaves the nested adapter's existing listener unchanged rather than
        // clearing it.
        if (actualListener != null)
            nestedHolder.adapter.listener = actualListener;

        RecyclerView recyclerView = nestedHolder.binding.recyclerView;
        // A new GridLayoutManager and the adapter are set on every bind, including for a recycled
        // holder.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(nestedHolder.adapter);
        // The items are replaced in place by clearing and adding, because apps is final and cannot
        // be reassigned.
        nestedHolder.adapter.apps.clear();
        nestedHolder.adapter.apps.addAll(list);
        // Notify the nested adapter that its items changed.
        nestedHolder.adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_recycler_item, parent, false);
        Objects.requireNonNull(view, "rootView");

        // The inflated root is itself the RecyclerView, so the same view fills both binding
        // fields; the cast throws if the layout root is any other view type.
        MoreRecyclerItemBinding binding = new  MoreRecyclerItemBinding((RecyclerView)view, (RecyclerView)view);
        return new NestedViewHolder(binding);
    }

    @Override
    public int getItemCount()
    {
        return groups.size();
    }
}
