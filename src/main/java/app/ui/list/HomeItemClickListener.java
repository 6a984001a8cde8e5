/*
 * Forwards a click to HomeScreen.onItemClick with the position captured when the listener was
 * made; the view argument is ignored.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;


public final class HomeItemClickListener implements View.OnClickListener {
	public final HomeScreen listener;
	public final int position;
	@Override
	public final void onClick(View view) {
		HomeScreen listener = this.listener;
		int position = this.position;
		Intrinsics.checkNotNullParameter(listener, "$listener");
		// A null screen fails the Kotlin check just above, before this call is reached.
		listener.onItemClick(position);
	}

	public HomeItemClickListener(HomeScreen listener, int position) {
		this.listener = listener;
		this.position = position;
	}
}
