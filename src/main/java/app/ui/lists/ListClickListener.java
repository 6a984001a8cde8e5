/*
 * Single click listener for several screens: the kind number chosen at construction picks the
 * action, and target and argument are cast to the types that action needs. Kind 0 forwards a
 * share-app item to its adapter's listener, and kind 1 passes FileListAction.Select to a callback
 * and closes a popup. Kind 2 selects an album entry in the gallery screen, and any other kind sets
 * a save dialog's quality to Regular.
 */
package app.ui.lists;

import android.view.View;
import android.widget.PopupWindow;

import app.gallery.Album;
import app.gallery.ImageItem;

import app.clicks.ShareAppModel;
import app.export.dialog.SaveOptionsDialog;
import app.ui.binding.ItemView;
import app.util.FileListAction;

import kotlin.jvm.functions.Function1;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GallerySelections;
import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;

import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener implements View.OnClickListener {

    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * Kinds 0, 1 and 2 each expect a specific pair of types; every other value falls to the
     * save-dialog branch.
     */
    public ListClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // The casts below throw ClassCastException if target and argument do not match the kind,
        // for example kind 0 given a PopupWindow argument.
        switch (kind) {
            case 0: {
                ShareAppAdapter adapter = (ShareAppAdapter) target;
                ShareAppModel item = (ShareAppModel) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                ShareAppAdapter.ShareAppListener listener = adapter.listener;
                // Nothing happens when no listener is set on the adapter.
                if (listener != null)
                    listener.onAppSelected(item);
                break;
            }
            case 1: {
                Function1 callBack = (Function1) target;
                PopupWindow window = (PopupWindow) argument;
                Intrinsics.checkNotNullParameter(callBack, "$callBack");
                Intrinsics.checkNotNullParameter(window, "$window");
                callBack.invoke(FileListAction.Select);
                // The callback runs before the window is dismissed.
                window.dismiss();
                break;
            }
            case 2: {
                GallerySelections gallery = (GallerySelections) target;
                Album currentItem = (Album) argument;
                Intrinsics.checkNotNullParameter(gallery, "this$0");
                Intrinsics.checkNotNullParameter(currentItem, "$currentItem");
                // The album's path, uri and name are copied into a new ImageItem, which is passed
                // to selectItem together with true.
                ImageItem item = new ImageItem(currentItem.getPath(), currentItem.getUri(), currentItem.getName());
                gallery.selectItem(item, true);
                break;
            }
            default: {
                SaveOptionsDialog dialog = (SaveOptionsDialog) target;
                ItemView itemView = (ItemView) argument;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(itemView, "$view");
                // The chosen quality applies to images or to the other file types.
                if (FileType.Image == dialog.fileType) {
                    dialog.imageQuality = QualityType.Regular;
                } else {
                    dialog.pdfQuality = QualityType.Regular;
                }
                // Called only after the quality field changes, so it sees the new Regular value.
                dialog.updateQualitySelection(itemView);
                break;
            }
        }
    }

}
