package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.BatchEventListener;

import intrinsics.Intrinsics;

public final class SelectLongClickListener implements View.OnLongClickListener {
	public final BatchEventListener listener;
	public final BatchViewHolder holder;
	@Override
	public final boolean onLongClick(View view) {
		BatchEventListener listener = this.listener;
		RecyclerView.ViewHolder holder = this.holder;
		Intrinsics.i(listener, "$listener");
		Intrinsics.i(holder, "this$0");
		View view2 = view;
        Intrinsics.h(view2, "it");
        listener.onItemLongClick(view2, holder.g());
		return true;
	}

	public SelectLongClickListener(BatchEventListener listener, BatchViewHolder holder) {
		this.listener = listener;
		this.holder = holder;
	}
}
