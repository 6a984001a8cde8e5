/*
 * Single click listener whose kind picks one of five behaviours, with first and second holding the
 * objects for that branch. Kind 0 reports SortBy and closes a popup, and kind 1 toggles selection
 * on the all-PDF screen. Kind 2 runs a confirm callback and closes an alert dialog, and kind 3
 * copies a checkbox state into a folder record and reports it. Any other kind sets the save
 * dialog's quality to Medium.
 */
package app.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.export.dialog.SaveOptionsDialog;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import app.pdfs.PdfFileAdapter;
import app.ui.binding.ItemView;
import app.ui.list.SelectableViewHolder;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;

/**
 * Unified click handler used as multiple anonymous OnClickListener
 * implementations.
 */
public final class PopupClickListener implements View.OnClickListener {

    /**
     * Every value above 3 takes the default branch; a mismatch between kind and the types of first
     * and second throws ClassCastException on click.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public PopupClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {

            case 0: {

                Function1<FileListAction, Unit> callBack = (Function1<FileListAction, Unit>) first;
                PopupWindow window = (PopupWindow) second;

                Intrinsics.checkNotNullParameter(callBack, /* paramName= */ "$callBack");
                Intrinsics.checkNotNullParameter(window, /* paramName= */ "$window");

                // The callback runs first and dismissal second, so if the callback throws, the
                // popup remains shown.
                callBack.invoke(FileListAction.SortBy);
                window.dismiss();
                return;
            }

            case 1: {

                AllPdfScreen _this = (AllPdfScreen) first;
                RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) second;

                Intrinsics.checkNotNullParameter(_this, /* paramName= */ "this$0");
                Intrinsics.checkNotNullParameter(adapter, /* paramName= */ "$adapter");

                CheckBox selectAllCheckBox = _this.selectAllCheckBox;
                // The toggle waits for the select-all checkbox to exist; until then the click does
                // nothing.
                if (null != selectAllCheckBox) {
                    AllPdfScreen.toggleItemSelection(
                            /* p0= */ _this,
                            /* p1= */ selectAllCheckBox,
                            /* p2= */ (PdfFileAdapter) adapter);
                    return;
                }
                return;
            }

            case 2: {

                Function0<Unit> callBack = (Function0<Unit>) first;
                AlertDialog this_apply = (AlertDialog) second;

                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");

                // The debug log marks the positive-button path; the callback runs before
                // dismissal, so it still sees the dialog open.
                Timber.d("setPositiveButton");
                callBack.invoke();
                this_apply.dismiss();
                return;
            }

            case 3: {

                FolderRecord model = (FolderRecord) first;
                SelectableViewHolder _this = (SelectableViewHolder) second;

                int i = SelectableViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(model, /* paramName= */ "$model");
                Intrinsics.checkNotNullParameter(_this, /* paramName= */ "this$0");

                // The record is updated before the callback, so the callback receives it with the
                // new locked value; a checked box, for example, yields locked true.
                model.locked = _this.checkBox.isChecked();
                _this.callback.invoke(model);
                return;
            }

            default: {

                SaveOptionsDialog this_apply = (SaveOptionsDialog) first;
                ItemView view = (ItemView) second;

                int DEFAULT_ARG = SaveOptionsDialog.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");

                // Only the quality for the current file type changes; with fileType Image,
                // pdfQuality keeps its previous value.
                if (FileType.Image == this_apply.fileType) {
                    this_apply.imageQuality = QualityType.Medium;

                } else {
                    this_apply.pdfQuality = QualityType.Medium;
                }
                this_apply.updateQualitySelection(view);
                return;
            }
        }
    }
}
