/*
 * Long-click listener that passes the pressed view and a fixed position to
 * HomeScreen.onItemLongClick.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;


public final class HomeLongClickListener implements View.OnLongClickListener {
	public final HomeScreen listener;
	public final int position;
	@Override
	public final boolean onLongClick(View view) {
		HomeScreen listener = this.listener;
		int i = this.position;
		Intrinsics.checkNotNullParameter(listener, "$listener");
		View it = view;
		Intrinsics.checkNotNullExpressionValue(it, "it");
		listener.onItemLongClick(it, i);
		// Returning true marks the long press as consumed, so Android does not also deliver a
		// normal click for it.
		return true;
	}

	public HomeLongClickListener(HomeScreen listener, int position) {
		this.listener = listener;
		this.position = position;
	}
}
