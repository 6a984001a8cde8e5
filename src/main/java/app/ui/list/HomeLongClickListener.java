package app.ui.list;

import android.view.View;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.pdf.reader.ui.HomeScreen.FolderMenuAction;

import intrinsics.Intrinsics;

public final class HomeLongClickListener implements View.OnLongClickListener {
	public final HomeScreen listener;
	public final int position;
	@Override
	public final boolean onLongClick(View view) {
		HomeScreen listener = this.listener;
		int i = this.position;
		Intrinsics.i(listener, "$listener");
		View it = view;
		Intrinsics.h(it, "it");
		listener.withSubFolders(new FolderMenuAction(listener, it, i));
		return true;
	}

	public HomeLongClickListener(HomeScreen listener, int position) {
		this.listener = listener;
		this.position = position;
	}
}
