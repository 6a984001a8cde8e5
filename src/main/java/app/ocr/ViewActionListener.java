package app.ocr;

import android.view.View;
import android.widget.EditText;

import app.batch2.FolderMoveAdapter;

import callbacks.Callback2;

import checks.NullChecks;

import app.export.dialog.CreateFolderFragment;
import app.export.dialog.MovePopup;

import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;

import app.model.FolderScanOptions;

import util.UtilsKt;

/**
 * Shared click handler; kind picks the action and target must match it, or the cast throws. 0 is
 * BottomSheetFragment, 1 is PdfActivity, 2 is CreateFolderFragment, and any other value is
 * MovePopup.
 */
public final class ViewActionListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ViewActionListener(Object sheetBinder, int index) {
        this.kind = index;
        this.target = sheetBinder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetFragment host = (BottomSheetFragment) target;
                int unused = BottomSheetFragment.DEFAULT_STATE;
                NullChecks.checkParameter(host, "this$0");
                host.w0();
                return;
            }
            // Only the target's non-null check runs; the click has no other effect.
            case 1: {
                PdfActivity host = (PdfActivity) target;
                int unused = PdfActivity.DEFAULT_PAGE;
                NullChecks.checkParameter(host, "this$0");

                return;
            }
            case 2: {
                CreateFolderFragment container = (CreateFolderFragment) target;
                CreateFolderFragment.Companion companion = CreateFolderFragment.Companion;
                NullChecks.checkParameter(container, "this$0");
                EditText input = container.nameEditText;
                // The name field may be unset; x0 runs either way.
                if (input != null) {
                    UtilsKt.hideKeyboard(input);
                }
                container.x0(false, false, false);
                return;
            }
            default: {
                MovePopup popup = (MovePopup) target;
                int i1 = MovePopup.INITIAL_INDEX;
                NullChecks.checkParameter(popup, "this$0");

                FolderMoveAdapter moveAdapter = popup.folderAdapter;
                // Without an adapter the click does nothing, and x0 is not called.
                if (moveAdapter != null) {
                    FolderScanOptions currentFolder;
                    // A selection index at or past the end of the list yields a fresh
                    // FolderScanOptions instead of an exception.
                    if (moveAdapter.selectedPosition < moveAdapter.folders.size()) {
                        Object selected = moveAdapter.folders.get(moveAdapter.selectedPosition);
                        NullChecks.checkExpression(selected, "folderList[positionSelectItem]");
                        currentFolder = (FolderScanOptions) selected;
                    } else {
                        currentFolder = new FolderScanOptions();
                    }

                    Callback2 callback = popup.onFolderSelected;
                    // The callback is optional; when set, it receives TRUE along with the chosen
                    // folder.
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE, currentFolder);
                    }

                    popup.x0(false, false, false);
                }
                return;
            }
        }
    }
}
