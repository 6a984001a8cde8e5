package app.ui.list;

import android.view.View;

import app.util.PopupMenuUtil;

import intrinsics.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
	public final int position;
	@Override
	public final void onClick(View it) {
		int position = this.position;
       View view = it;
        Intrinsics.h(view, "it");
        PopupMenuUtil.show(view, new MenuPopup(view, position));
	}

	public MenuClickListener(int position) {
		this.position = position;
	}
}
