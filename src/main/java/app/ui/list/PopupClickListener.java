package app.ui.list;

import android.view.View;

import app.util.PopupMenuUtil;

import intrinsics.Intrinsics;

/**
 * The position is fixed when the listener is built; a listener kept after the list changes still
 * reports the old one.
 */
public final class PopupClickListener implements View.OnClickListener {
	public final int position;
	@Override
	public final void onClick(View it) {
		int position = this.position;
       View view = it;
        Intrinsics.h(view, "it");
        // The popup is anchored to the clicked view.
        PopupMenuUtil.show(view, new PopupMenu(view, position));
	}

	public PopupClickListener(int position) {
		this.position = position;
	}
}
