/*
 * Handles clicks for several dialogs through one listener class, selecting the action by the kind
 * fixed at construction and casting the stored target to match. Kind 0 dismisses a
 * BottomSheetFragment, kind 2 hides the keyboard and dismisses CreateFolderFragment, and the
 * default branch confirms the folder chosen in a MovePopup.
 */
package app.ocr;

import android.view.View;
import android.widget.EditText;

import app.batch2.FolderMoveAdapter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.export.dialog.CreateFolderFragment;
import app.export.dialog.MovePopup;

import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;

import lite.fast.scanner.room.database.Entities.FolderRecord;

import util.UtilsKt;

public final class ViewActionListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    /**
     * sheetBinder is only the target object, of whichever type the chosen kind expects.
     */
    public ViewActionListener(Object sheetBinder, int index) {
        this.kind = index;
        this.target = sheetBinder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetFragment host = (BottomSheetFragment) target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // BottomSheetFragment uses this kind for both its close and cancel buttons.
                host.dismiss();
                return;
            }
            case 1: {
                PdfActivity host = (PdfActivity) target;
                Intrinsics.checkNotNullParameter(host, "this$0");

                return;
            }
            case 2: {
                CreateFolderFragment container = (CreateFolderFragment) target;
                Intrinsics.checkNotNullParameter(container, "this$0");
                EditText input = container.nameEditText;
                // The name field may be unset; the dialog closes either way.
                if (input != null) {
                    UtilsKt.hideKeyboard(input);
                }
                container.dismiss();
                return;
            }
            default: {
                MovePopup popup = (MovePopup) target;
                Intrinsics.checkNotNullParameter(popup, "this$0");

                FolderMoveAdapter moveAdapter = popup.folderAdapter;
                // Without an adapter the click does nothing, and the popup stays.
                if (moveAdapter != null) {
                    FolderRecord currentFolder;
                    // A selection index at or past the end of the list yields a fresh
                    // FolderRecord instead of an exception.
                    if (moveAdapter.selectedPosition < moveAdapter.folders.size()) {
                        Object selected = moveAdapter.folders.get(moveAdapter.selectedPosition);
                        Intrinsics.checkNotNullExpressionValue(selected, "folderList[positionSelectItem]");
                        currentFolder = (FolderRecord) selected;
                    } else {
                        currentFolder = new FolderRecord();
                    }

                    // The callback is optional; when it is null, the popup still closes. On this
                    // path the first argument is always Boolean.TRUE.
                    Function2<Boolean, FolderRecord, kotlin.Unit> callback = popup.getOnFolderSelected();
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE, currentFolder);
                    }

                    popup.dismiss();
                }
                return;
            }
        }
    }
}
