/*
 * Long-click listener for a BatchItemViewHolder row that reports the pressed view and the holder's
 * current layout position to a BatchEventListener.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.batch2.BatchEventListener;


public final class SelectLongClickListener implements View.OnLongClickListener {
	public final BatchEventListener listener;
	public final BatchItemViewHolder holder;
	@Override
	public final boolean onLongClick(View view) {
		BatchEventListener listener = this.listener;
		RecyclerView.ViewHolder holder = this.holder;
		Intrinsics.checkNotNullParameter(listener, "$listener");
		Intrinsics.checkNotNullParameter(holder, "this$0");
		View view2 = view;
        Intrinsics.checkNotNullExpressionValue(view2, "it");
        // The position is read at press time rather than stored, so it follows the row after items
        // are inserted, removed or moved.
        listener.onItemLongClick(view2, holder.getLayoutPosition());
		// True consumes the long press, so no normal click follows it.
		return true;
	}

	public SelectLongClickListener(BatchEventListener listener, BatchItemViewHolder holder) {
		this.listener = listener;
		this.holder = holder;
	}
}
