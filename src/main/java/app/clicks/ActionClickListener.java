/*
 * Routes a click to one of seven handlers picked by kind, each of which casts target to a specific
 * screen or dialog and acts on it. Kind 0 shares the OCR text once storage permission is held, or
 * asks for it first. Kind 1 reruns text recognition, kind 3 opens a rename dialog for a single
 * selected PDF, and kind 5 notifies a selection listener. Kinds 2 and 4 only dismiss their dialog,
 * and any other kind stores the chosen sort order and passes it to a static callback.
 */
package app.clicks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ads.ListenerHolder;
import ads.PermissionCallback;
import album.AlbumSheet;
import android.graphics.Bitmap;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.batch.HomeScreenModel;
import app.compat.FileUtils;
import app.export.dialog.FilterSelectionDialog;
import app.export.dialog.SortOrderDialog;
import app.pdfs.PdfFileAdapter;
import app.repository.Repository;
import com.nabinbhandari.android.permissions.Permissions;
import com.pelveno.bitmapencrypt.ui.OCRScreen;
import app.batch2.SelectableListAdapter;
import kotlin.Pair;
import kotlin.Unit;
import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.reader.Utils.SortType;
import sorting.SortingDialogFragment;
import util.ListItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 5 falls to the sort-order branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the chosen kind casts to, or onClick throws
     * ClassCastException.
     */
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
                // With permission already granted, the text is shared and the sheet closed at
                // once; otherwise the same work is deferred to the permission request below.
                if (FileUtils.hasStoragePermission(this$0.requireActivity())) {
                    FileUtils.saveTextAndShare(this$0.requireActivity(), this$0.ocrText);
                    this$0.dismiss();
                } else {
                    FragmentActivity activity = this$0.requireActivity();
                    String[] permissions = FileUtils.getStoragePermissions(this$0.requireActivity());


                    // The holder is given CopyTextAction, which repeats the share-and-dismiss
                    // step, and PermissionDeniedAction, which shows a toast; both are wrapped into
                    // the callback passed to Permissions.check.
                    ListenerHolder listeners = new ListenerHolder();
                    listeners.setFinishCallback(new CopyTextAction(this$0));
                    listeners.setAttachCallback(new PermissionDeniedAction(this$0));
                    PermissionCallback permissionCallback = new PermissionCallback(listeners);

                    Permissions.check(activity, permissions, null, null, permissionCallback);

                }

                break;
            }
            case 1: {

                final OCRScreen this$0 = (OCRScreen)target;

                // The result field is emptied before recognition starts on the screen's current
                // bitmap.
                this$0.getBinding().resultText.setText("");
                final Bitmap bitmap = this$0.getBitmap();
                this$0.recognizeText(bitmap);
                break;
            }
            case 2: {

                final SortingDialogFragment this$0 = (SortingDialogFragment)target;
                Function0<Unit> sortLazy$delegate = SortingDialogFragment.onSortSelected;
                this$0.dismiss();
                break;
            }
            case 3: {

                final AllPdfScreen this_run = (AllPdfScreen)target;
                final RecyclerView.Adapter adapter = this_run.getBinding().layoutInclude.pdfRecycler.getAdapter();
                // With no adapter attached the click does nothing.
                if (adapter != null) {
                    final PdfFileAdapter pdfFileAdapter = (PdfFileAdapter)adapter;

                    // Each selected PDF is paired with its position in searchItems; index counts
                    // every item, including entries that are not PdfFileItem, so the second
                    // element of a list holding a header and one selected file is paired with 1.
                    final ArrayList currentSelectedItem = new ArrayList<Object>();
                    final Iterator iterator = pdfFileAdapter.searchItems.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        final int nextIndex = index + 1;
                        final ListItem listItem = (ListItem)next;
                        if (listItem instanceof PdfFileAdapter.PdfFileItem && ((PdfFileAdapter.PdfFileItem)listItem).pdfFile.isSelected()) {
                            currentSelectedItem.add(new Pair(((PdfFileAdapter.PdfFileItem)listItem).pdfFile, index));
                        }
                        index = nextIndex;
                    }
                    // Renaming only happens for exactly one selection; zero or several selected
                    // files leave the click without effect.
                    if (currentSelectedItem.size() == 1) {
                        final Pair selectedItem = (Pair)currentSelectedItem.get(0);
                        this_run.showRenameDialog(pdfFileAdapter, selectedItem);
                    }
                }

                break;
            }
            case 4: {

                final AlbumSheet this$0 = (AlbumSheet)target;
                this$0.dismiss();
                break;
            }
            case 5: {

                final FilterSelectionDialog this$0 = (FilterSelectionDialog)target;
                FilterSelectionDialog.Factory companion = FilterSelectionDialog.Companion;
                SelectableListAdapter.SelectionChangeListener listener = this$0.listener;
                // A null listener is skipped, but the dialog is dismissed either way.
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                this$0.dismiss();
                break;
            }
            default: {
                final SortOrderDialog this$0 = (SortOrderDialog)target;
                Function1<? super SortType, Unit> callback = SortOrderDialog.callback;
                final HomeScreenModel viewModel = this$0.getViewModel();
                final SortType currentSortType = this$0.currentSortType;
                // An unset sort type throws before anything is stored.
                if (currentSortType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSortType");
                    throw null;
                }   Objects.requireNonNull(viewModel);
                  Repository repository = viewModel.getRepository();
                    int sortValue = 1;
                // Stored codes are 0 for CreateDateAscending, 1 for CreateDateDescending, 2 for
                // AZAscending and 4 for AZDescending; any other sort type stores nothing.
                switch (currentSortType) {
                    case CreateDateAscending:{
                        repository.getPreferences().putInt("SortType", 0);
                        break;
                    }
                    case AZDescending:{
                        // falls through to store 4 instead of 1
                        sortValue = 4;
                    }case CreateDateDescending:{
                        repository.getPreferences().putInt("SortType", sortValue);
                        break;
                    }
                    case AZAscending:{
                        repository.getPreferences().putInt("SortType", 2);
                        break;
                    }
                    default:
                        break;
                }
                final Function1 sortCallback$delegate = SortOrderDialog.callback;
                // The static callback must have been assigned before the click, or this throws.
                if (sortCallback$delegate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }   final SortType selectedSortType = this$0.currentSortType;
                // The sort type is read again, then passed to the callback, and only after that is
                // the dialog dismissed.
                if (selectedSortType != null) {
                    sortCallback$delegate.invoke(selectedSortType);
                    this$0.dismiss();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("currentSortType");
                throw null;
            }
        }
    }
}
