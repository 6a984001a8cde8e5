/*
 * Single click listener whose kind picks one of five behaviours, with first and second holding the
 * objects that branch casts them to. Kind 0 reports GridListView and closes a popup, and kind 1
 * toggles selection on the all-PDF screen. Kind 2 reports a folder record's lastModified value,
 * and kind 3 asks an images adapter's listener to remove an image. Any other kind sets the save
 * dialog's quality to Low.
 */
package app.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.batch2.BatchDashboardAdapter;
import app.export.dialog.SaveOptionsDialog;
import app.gallery2.SelectedImagesAdapter;
import app.gallery.ImageItem;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import app.pdfs.PdfFileAdapter;
import app.ui.binding.ItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;

/**
 * Unified click handler used as multiple anonymous OnClickListener
 * implementations.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Every value above 3 takes the default branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public OptionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                Function1<FileListAction, Unit> callBack = (Function1<FileListAction, Unit>) first;
                PopupWindow window = (PopupWindow) second;

                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Intrinsics.checkNotNullParameter(window, "$window");

                // The callback runs before the popup is dismissed, so a throwing callback leaves
                // the popup open.
                callBack.invoke(FileListAction.GridListView);
                window.dismiss();
                return;
            }

            case 1: {
                AllPdfScreen screen = (AllPdfScreen) first;
                RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) second;

                Intrinsics.checkNotNullParameter(screen, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");

                CheckBox selectAllCheckBox = screen.selectAllCheckBox;
                // Nothing happens until the screen has its select-all checkbox; the adapter must
                // be a PdfFileAdapter or the cast throws.
                if (null != selectAllCheckBox) {
                    AllPdfScreen.toggleItemSelection(
                            screen,
                            selectAllCheckBox,
                            (PdfFileAdapter) adapter);
                    return;
                }
                return;
            }

            case 2: {
                BatchDashboardAdapter dashboardAdapter = (BatchDashboardAdapter) first;
                FolderRecord model = (FolderRecord) second;

                int i = BatchDashboardAdapter.BatchDashboardViewHolder.DEFAULT_PADDING;
                Intrinsics.checkNotNullParameter(dashboardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");

                // The dashboard callback receives the record's lastModified value rather than the
                // record itself.
                dashboardAdapter.onItemClick.invoke(
                        model.lastModified);
                return;
            }

            case 3: {
                SelectedImagesAdapter imagesAdapter = (SelectedImagesAdapter) first;
                ImageItem model = (ImageItem) second;

                Intrinsics.checkNotNullParameter(imagesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");

                // The adapter's data is not touched here; only the listener is notified.
                imagesAdapter.getListener().onImageRemoved(model);
                return;
            }

            default: {
                SaveOptionsDialog _this = (SaveOptionsDialog) first;
                ItemView view = (ItemView) second;

                int DEFAULT_ARG = SaveOptionsDialog.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");

                // Quality is kept per file type, with separate settings for image output and PDF
                // output, so only the one matching the current type is lowered. For example, with
                // fileType PDF, imageQuality is left as it was.
                if (FileType.Image == _this.fileType) {
                    _this.imageQuality = QualityType.Low;
                } else {
                    _this.pdfQuality = QualityType.Low;
                }
                _this.updateQualitySelection(view);
            }
        }
    }
}
