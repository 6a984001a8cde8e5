/*
 * Single click listener whose kind selects one of four behaviours, with first and second holding
 * the two objects that behaviour needs. Kind 0 reports CreateFolder to a callback and closes a
 * popup. Kind 1 opens the album popup on a gallery screen, and kind 2 passes a batch item's
 * position to a listener. Any other kind switches the save dialog to PDF output. The constructor
 * does not check that the objects match the kind; a mismatch surfaces as a ClassCastException on
 * click.
 */
package app.util;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.batch2.BatchEventListener;
import app.export.dialog.SaveOptionsDialog;
import app.gallery.AlbumPopupAction;
import app.ui.binding.ItemView;
import app.ui.list.BatchItemViewHolder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;
import lite.fast.scanner.pdf.reader.Utils.FileType;

/**
 * Unified click handler used as multiple anonymous OnClickListener implementations.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; every value other than 0, 1 and 2 takes the
     * save-dialog branch.
     */
    public final int kind;

    /**
     * Types depend on kind, for example a callback and a PopupWindow for kind 0, or a listener and
     * a view holder for kind 2.
     */
    public final Object first;
    public final Object second;

    public ClickHandler(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View it) {

        switch (kind) {
            case 0: {
                Function1<FileListAction, Unit> callBack =
                        (Function1<FileListAction, Unit>) first;
                PopupWindow window = (PopupWindow) second;

                Intrinsics.checkNotNullParameter(
                        callBack,
                        /* paramName= */ "$callBack");
                Intrinsics.checkNotNullParameter(
                        window,
                        /* paramName= */ "$window");
                // The callback runs before dismissal, so if it throws the popup stays open.
                callBack.invoke(FileListAction.CreateFolder);
                window.dismiss();
                return;
            }

            case 1: {
                View view = (View) first;
                GalleryScreen galleryScreen =
                        (GalleryScreen) second;

                Intrinsics.checkNotNullParameter(
                        view,
                        /* paramName= */ "$this_apply");
                Intrinsics.checkNotNullParameter(
                        galleryScreen,
                        /* paramName= */ "this$0");
                Object result;
                // Any failure while opening the album popup is caught and only printed, so the
                // click does not crash the screen.
                try {
                    TextView textView = (TextView) view;
                    galleryScreen.withGalleryMain(
                            new AlbumPopupAction(
                                    galleryScreen));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (null != throwable) {
                    throwable.printStackTrace();
                }
                return;
            }

            case 2: {
                BatchEventListener listener =
                        (BatchEventListener) first;
                BatchItemViewHolder holder =
                        (BatchItemViewHolder) second;

                int i = BatchItemViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(
                        listener,
                        /* paramName= */ "$listener");
                Intrinsics.checkNotNullParameter(
                        holder,
                        /* paramName= */ "this$0");
                // Uses the layout position at click time, so the index matches the current layout
                // even after items above it have moved.
                listener.onEvent(holder.getLayoutPosition());
                return;
            }

            default: {
                SaveOptionsDialog _this = (SaveOptionsDialog) first;
                ItemView view =
                        (ItemView) second;

                int i = SaveOptionsDialog.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(
                        _this,
                        /* paramName= */ "this$0");
                Intrinsics.checkNotNullParameter(
                        view,
                        /* paramName= */ "$view");
                // The file type must be set before updateTypeSelection so the view redraws with
                // PDF selected.
                _this.fileType = FileType.PDF;
                _this.updateTypeSelection(view);
            }
        }
    }
}
