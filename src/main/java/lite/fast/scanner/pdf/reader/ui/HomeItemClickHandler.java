/*
 * The action is ignored while the home screen is finishing. Otherwise one of six branches runs,
 * chosen by its ordinal, so reordering FileListAction constants silently rebinds the menu entries.
 * Four branches (add folder, layout toggle, sort, clear selection) go through
 * homeScreen.folderListener and do nothing when it is null. One branch passes a
 * FolderSelectedHandler to handleFolder. The PDF-list branch depends on storage permission.
 */
package lite.fast.scanner.pdf.reader.ui;

import app.compat.ActivityIntentKt;
import app.compat.FileUtils;

import kotlin.jvm.functions.Function1;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import app.batch.tasks.NoOpStringHandler;
import app.batch.tasks.RequestPermissionsBlock;
import app.batch.tasks.FolderSelectedHandler;

import app.util.FileListAction;

import ads.NativeAdBinder;

import kotlin.Pair;
import kotlin.Unit;

import app.listeners.FileListController;

import kotlin.jvm.internal.Lambda;

/**
 * Routes a FileListAction from the home screen's options popup to folder creation, gallery import
 * for the current folder, the PDF list, the grid/list toggle, sorting or selection mode.
 */
public final class HomeItemClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HomeScreen this$0;

    public HomeItemClickHandler(HomeScreen homeScreen) {
        super(1);
        this.this$0 = homeScreen;
    }

    @Override
    public Unit invoke(Object obj) {
        FileListAction i = (FileListAction) obj;
        // Skipping a closing activity avoids starting screens or dialogs on top of it.
        if (!this.this$0.isFinishing()) {
            HomeScreen homeScreen = this.this$0;
            // items are told apart by their position in FileListAction
            switch (i.ordinal()) {
                case 0:
                    FileListController controller = homeScreen.folderListener;
                    if (controller != null) {
                        controller.onAddFolderClick();
                    }
                    break;
                case 1:
                    // FolderSelectedHandler receives the result of handleFolder; what it does is
                    // decided there.
                    homeScreen.handleFolder(new FolderSelectedHandler(homeScreen));
                    break;
                case 2:
                    // With permission, AllPdfScreen opens at once. Without it, a request is made
                    // through NativeAdBinder and RequestPermissionsBlock handles the outcome, so
                    // AllPdfScreen is not started on this call.
                    if (FileUtils.hasStoragePermission(homeScreen)) {
                        Pair[] argsArray = new Pair[1];
                        // The single extra pathFromPdfReader=true is passed as the only Pair in
                        // the array given to startActivity.
                        argsArray[0] = new Pair<>("pathFromPdfReader", Boolean.TRUE);
                        ActivityIntentKt.startActivity(homeScreen, AllPdfScreen.class, argsArray);
                    } else {
                        final HomeScreen homeScreen2 = homeScreen;
                        String[] perms = FileUtils.getStoragePermissions(homeScreen2);
                        RequestPermissionsBlock cb = new RequestPermissionsBlock(homeScreen2);
                        NativeAdBinder.checkPermissions(homeScreen2, perms, null, null, cb, 6);
                    }
                    break;
                case 3:
                    FileListController fl = homeScreen.folderListener;
                    if (fl != null) {
                        // The layout toggle gets NoOpStringHandler.INSTANCE as its callback.
                        fl.toggleLayoutManager(NoOpStringHandler.INSTANCE);
                    }
                    break;
                case 4:
                    FileListController fl2 = homeScreen.folderListener;
                    if (fl2 != null) {
                        fl2.showSortDialog();
                    }
                    break;
                case 5:
                    FileListController fl3 = homeScreen.folderListener;
                    if (fl3 != null) {
                        fl3.onClearSelection();
                    }
                    break;
                // Ordinals above 5 are ignored.
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
