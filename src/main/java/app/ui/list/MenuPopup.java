package app.ui.list;

import android.view.View;

import app.batch.tasks.SubFolderCallback;
import app.util.MenuAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

/**
 * Callback of a home row's popup menu: hands the picked action and the row's position to the
 * SubFolders list shown in the HomeScreen that hosts the anchor view.
 */
public final class MenuPopup extends Lambda<Unit> implements Function1<MenuAction, Unit> {
    public final View anchor;
    public final int position;

    public MenuPopup(View anchor, int position) {
        super(1);
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public Unit invoke(MenuAction action) {
        HomeScreen screen = (HomeScreen) anchor.getContext();
        if (!screen.isFinishing()) {
            screen.handleFolder(new SubFolderCallback(screen, action, position));
        }
        return Unit.INSTANCE;
    }
}
