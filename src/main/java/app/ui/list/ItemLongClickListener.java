/*
 * Long-click listener that reports the pressed view and the position stored at construction to a
 * DocumentListener.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.listeners.DocumentListener;


public final class ItemLongClickListener implements View.OnLongClickListener {
	public final DocumentListener listener;
	public final int position;
	@Override
	public final boolean onLongClick(View it) {
		DocumentListener listener = this.listener;
		int position = this.position;
		Intrinsics.checkNotNullParameter(listener, "$listener");
       View view = it;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        listener.onItemLongClick(view, position);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}

	public ItemLongClickListener(DocumentListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}
}
