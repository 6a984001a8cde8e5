package app.ui.lists;

import android.view.View;
import android.widget.PopupWindow;

import ad.Album;
import ad.ImageItem;

import app.clicks.ShareAppModel;
import app.export.dialog.SaveOptionsDialog;
import app.ui.binding.ItemView;
import app.util.FileListAction;

import function.l_2;

import lite.fast.scanner.pdf.reader.Gallery.Fragments.GallerySelections;
import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;

import p4.d_2;

/**
 * One listener for four cases picked by kind: 0 is a share item, 1 a popup Select action, 2 a
 * gallery album, anything else the save dialog quality. target and argument must match that kind's
 * casts, or onClick throws ClassCastException.
 */
public final class ListClickListener implements View.OnClickListener {

    public final Object target;
    public final Object argument;
    public final int kind;

    public ListClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ShareAppAdapter adapter = (ShareAppAdapter) target;
                ShareAppModel item = (ShareAppModel) argument;
                d_2.i(adapter, "this$0");
                d_2.i(item, "$item");
                ShareAppAdapter.ShareAppListener listener = adapter.listener;
                // With no listener set, the click is ignored.
                if (listener != null)
                    listener.onAppSelected(item);
                break;
            }
            case 1: {
                l_2 callBack = (l_2) target;
                PopupWindow window = (PopupWindow) argument;
                d_2.i(callBack, "$callBack");
                d_2.i(window, "$window");
                // The popup is dismissed only after the callback has run.
                callBack.m(FileListAction.Select);
                window.dismiss();
                break;
            }
            case 2: {
                GallerySelections gallery = (GallerySelections) target;
                Album currentItem = (Album) argument;
                d_2.i(gallery, "this$0");
                d_2.i(currentItem, "$currentItem");
                // Builds an image item from the album's path, name and id, then selects it.
                ImageItem item = new ImageItem(currentItem.path, currentItem.name, currentItem.id, 0, 8);
                gallery.selectItem(item, true);
                break;
            }
            // Any kind other than 0, 1 or 2 lands here, so an unknown kind acts as a save dialog
            // click.
            default: {
                SaveOptionsDialog dialog = (SaveOptionsDialog) target;
                ItemView itemView = (ItemView) argument;
                d_2.i(dialog, "this$0");
                d_2.i(itemView, "$view");
                // The chosen quality applies to images or to the other file types.
                if (FileType.Image == dialog.fileType) {
                    dialog.imageQuality = QualityType.Regular;
                } else {
                    dialog.documentQuality = QualityType.Regular;
                }
                // The refresh comes after the field is set, so it reads the new quality.
                dialog.updateQualityView(itemView);
                break;
            }
        }
    }

}
