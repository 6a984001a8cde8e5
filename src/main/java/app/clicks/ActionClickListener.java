package app.clicks;

import ads.ListenerHolder;
import ads.PermissionCallback;
import album.AlbumSheet;
import android.graphics.Bitmap;
import android.view.View;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;
import app.batch.HomeScreenModel;
import app.compat.FileUtils;
import app.export.dialog.FilterSelectionDialog;
import app.export.dialog.SortOrderDialog;
import app.pdfs.PdfFileAdapter;
import app.repository.Repository;
import com.nabinbhandari.android.permissions.a_2;
import com.pelveno.bitmapencrypt.ui.OCRScreen;
import db.Unit;
import db.Unit2;
import filter.FilterAdapter;
import function.Function0;
import function.Function1;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.Utils.SortType;
import runtime.Intrinsics;
import sorting.SortingDialogFragment;
import util.ListItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Runs one of seven click actions chosen by kind. Each case casts target to a different type, so a
 * kind passed with the wrong target throws ClassCastException. Kinds 0 to 5 are listed below, and
 * any other value is treated as a SortOrderDialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ShareBottomSheet this$0 = (ShareBottomSheet)target;
                int i = ShareBottomSheet.DEFAULT_ID;
                // With storage permission the text is saved and shared at once. Without it, the
                // same two steps run later through CopyTextAction, and PermissionDeniedAction
                // shows a toast.
                if (FileUtils.hasStoragePermission(this$0.m0())) {
                    FileUtils.saveTextAndShare(this$0.m0(), this$0.ocrText);
                    this$0.w0();
                } else {
                    r_2 activity = this$0.m0();
                    String[] permissions = FileUtils.getStoragePermissions(this$0.m0());


                    ListenerHolder listeners = new ListenerHolder();
                    listeners.setFinishCallback(new CopyTextAction(this$0));
                    listeners.setAttachCallback(new PermissionDeniedAction(this$0));
                    PermissionCallback permissionCallback = new PermissionCallback(listeners);

                    a_2.a(activity, permissions, null, null, permissionCallback);

                }

                break;
            }
            case 1: {

                final OCRScreen this$0 = (OCRScreen)target;
                int i = OCRScreen.NONE;

                // The old result is cleared before recognition starts, so text from an earlier
                // bitmap does not stay on screen.
                this$0.getBinding().txtResult.setText("");
                final Bitmap bitmap = this$0.getBitmap();
                this$0.recognizeText(bitmap);
                break;
            }
            case 2: {

                final SortingDialogFragment this$0 = (SortingDialogFragment)target;
                Function0<Unit2> sortLazy$delegate = SortingDialogFragment.sortLazy;
                this$0.x0(false, false, false);
                break;
            }
            case 3: {

                final AllPdfScreen this_run = (AllPdfScreen)target;
                final int r = AllPdfScreen.DEFAULT_ID;
                final RecyclerView.e_2 adapter = this_run.getBinding().content.recyclerView.getAdapter();
                // Without an adapter the click does nothing.
                if (adapter != null) {
                    final PdfFileAdapter pdfFileAdapter = (PdfFileAdapter)adapter;

                    final ArrayList currentSelectedItem = new ArrayList<Object>();
                    final Iterator iterator = pdfFileAdapter.items.iterator();
                    // index counts every list item, headers included, so the stored index is the
                    // adapter position, not the position among PDFs. For example, a header
                    // followed by two files gives the second file index 2.
                    int index = 0;
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        final int nextIndex = index + 1;
                        final ListItem listItem = (ListItem)next;
                        if (listItem instanceof PdfFileAdapter.PdfFileItem && ((PdfFileAdapter.PdfFileItem)listItem).pdfFile.isSelected()) {
                            currentSelectedItem.add(new Unit(((PdfFileAdapter.PdfFileItem)listItem).pdfFile, index));
                        }
                        index = nextIndex;
                    }
                    // Rename only runs when exactly one file is selected. No selection or several
                    // selections do nothing.
                    if (currentSelectedItem.size() == 1) {
                        final Unit selectedItem = (Unit)currentSelectedItem.get(0);
                        this_run.showRenameDialog(pdfFileAdapter, selectedItem);
                    }
                }

                break;
            }
            case 4: {

                final AlbumSheet this$0 = (AlbumSheet)target;
                int i = AlbumSheet.DEFAULT_ID;
                this$0.w0();
                break;
            }
            case 5: {

                final FilterSelectionDialog this$0 = (FilterSelectionDialog)target;
                FilterSelectionDialog.Companion companion = FilterSelectionDialog.Companion;
                FilterAdapter.SelectionChangeListener listener = this$0.listener;
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                this$0.x0(false, false, false);
                break;
            }
            default: {
                final SortOrderDialog this$0 = (SortOrderDialog)target;
                Function1<? super SortType, Unit2> callback = SortOrderDialog.callback;
                final HomeScreenModel viewModel = this$0.getViewModel();
                final SortType currentSortType = this$0.currentSortType;
                // A missing sort type throws before anything is stored or called back.
                if (currentSortType == null) {
                    Intrinsics.q("currentSortType");
                    throw null;
                }   Objects.requireNonNull(viewModel);
                  Repository repository = viewModel.repository;
                    int sortValue = 1;
                // Stored codes are CreateDateAscending 0, CreateDateDescending 1, AZAscending 2
                // and AZDescending 4. Any other type leaves the preference unchanged.
                switch (currentSortType) {
                    case CreateDateAscending:{
                        repository.preferences.putInt2("SortType", 0);
                        break;
                    }
                    case AZDescending:{
                        // falls through to store 4 instead of 1
                        sortValue = 4;
                    }case CreateDateDescending:{
                        repository.preferences.putInt2("SortType", sortValue);
                        break;
                    }
                    case AZAscending:{
                        repository.preferences.putInt2("SortType", 2);
                        break;
                    }
                    default:
                        break;
                }
                // The preference is written before the callback runs. A null static callback
                // throws after the write has already happened.
                final Function1 sortCallback$delegate = SortOrderDialog.callback;
                if (sortCallback$delegate == null) {
                    Intrinsics.q("callback");
                    throw null;
                }   final SortType selectedSortType = this$0.currentSortType;
                if (selectedSortType != null) {
                    sortCallback$delegate.invoke(selectedSortType);
                    this$0.x0(false, false, false);
                    break;
                }
                Intrinsics.q("currentSortType");
                throw null;
            }
        }
    }
}
