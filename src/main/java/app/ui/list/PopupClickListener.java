/*
 * Opens a popup anchored on the clicked view via PopupMenuUtil, using a MenuPopup made from the
 * view and the position fixed at construction.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.util.PopupMenuUtil;


public final class PopupClickListener implements View.OnClickListener {
	public final int position;
	@Override
	public final void onClick(View it) {
		int position = this.position;
       View view = it;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        PopupMenuUtil.showPopupMenu(view, new MenuPopup(view, position));
	}

	public PopupClickListener(int position) {
		this.position = position;
	}
}
