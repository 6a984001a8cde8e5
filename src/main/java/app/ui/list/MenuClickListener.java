/*
 * On click, opens a popup menu anchored at the clicked view through PopupMenuUtil, using a
 * MenuPopup built from that view and the stored position.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.util.PopupMenuUtil;


public final class MenuClickListener implements View.OnClickListener {
	public final int position;
	@Override
	public final void onClick(View it) {
		int position = this.position;
       View view = it;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        PopupMenuUtil.showPopupMenu(view, new MenuPopup(view, position));
	}

	public MenuClickListener(int position) {
		this.position = position;
	}
}
