package app.ui.list;

import android.view.View;

import callbacks.DocumentListener;

import intrinsics.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
	public final DocumentListener listener;
	public final int position;
	@Override
	public final boolean onLongClick(View it) {
		DocumentListener listener = this.listener;
		int position = this.position;
		Intrinsics.i(listener, "$listener");
       View view = it;
        Intrinsics.h(view, "it");
        listener.onItemLongClick(view, position);
		return true;
	}

	public ItemLongClickListener(DocumentListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
}
