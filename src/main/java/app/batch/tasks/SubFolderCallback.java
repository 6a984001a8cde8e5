/*
 * One-argument callback that, given a SubFolders fragment, passes the stored MenuAction and
 * position to its onResult, as long as the HomeScreen is not finishing.
 */
package app.batch.tasks;

import app.util.MenuAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

public final class SubFolderCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public SubFolderCallback(HomeScreen homeScreen, MenuAction createFolderFragment, int position) {
        super(1);

        this.screen = homeScreen;
        this.item = createFolderFragment;
        this.position = position;
    }

    public final HomeScreen screen;
    public final MenuAction item;
    public final int position;

    @Override
    public Unit invoke(Object p1) {

        // The argument must be a SubFolders instance; the cast fails on any other type.
        Unit result = invoke((SubFolders) p1);
        return result;
    }
    private Unit invoke(SubFolders it) {

        // A finishing screen skips onResult, so the fragment receives nothing once its host has
        // begun to close.
        if (!screen.isFinishing()) {
            it.onResult(item, position);
        }
        return Unit.INSTANCE;
    }
}
