/*
 * Click listener tied to one list position that forwards the click to HomeScreen.onItemClick with
 * that position; the clicked view is not used.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;


public final class HomeClickListener implements View.OnClickListener {
	public final HomeScreen listener;
	/**
	 * Captured at construction, so it stays fixed even if the item later moves in the list.
	 */
	public final int position;
	@Override
	public final void onClick(View view) {
		HomeScreen listener = this.listener;
		int position = this.position;
		Intrinsics.checkNotNullParameter(listener, "$listener");
		listener.onItemClick(position);
	}

	public HomeClickListener(HomeScreen listener, int position) {
		this.listener = listener;
		this.position = position;
	}
}
