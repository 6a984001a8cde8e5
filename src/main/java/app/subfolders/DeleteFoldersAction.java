/*
 * Handles a delete request for the folders selected in the SubFolders adapter. With a non-empty
 * selection it opens a confirmation dialog on the HomeScreen and hands it a
 * DeleteSelectedFoldersAction, which runs on the answer. Otherwise it shows a toast asking the
 * user to select something. The selection is read from the adapter twice, and the second read is
 * the list that is passed on.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.batch2.FolderListAdapter;
import app.compat.CommonUtils;
import app.gallery.importer.DeleteDialogKt;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class DeleteFoldersAction extends Lambda implements Function0 {
  public final HomeScreen $screen;
  public final SubFolders this$0;
  
  public DeleteFoldersAction(SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(0);
    this.this$0 = paramSubFolders;
    this.$screen = paramHomeScreen;
  }
  
  @Override
  public Object invoke() {
    ArrayList<FolderRecord> arrayList1;
    FolderListAdapter folderListAdapter1 = this.this$0.folderAdapter;
    if (folderListAdapter1 != null) {
      arrayList1 = folderListAdapter1.getSelectedDocuments();
    } else {
      arrayList1 = null;
    } 
    // A missing adapter, a null list and an empty list all lead to the select_batch toast in the
    // else branch.
    if (arrayList1 != null && arrayList1.size() > 0) {
      SubFolders subFolders = this.this$0;
      HomeScreen homeScreen = $screen;
      FolderListAdapter folderListAdapter2 = subFolders.folderAdapter;
      // Cleared so that a null adapter leaves the list null for the check below.
      arrayList1 = null;
      if (folderListAdapter2 != null)
        arrayList1 = folderListAdapter2.getSelectedDocuments(); 
      // A null second read does nothing: there is no dialog and no toast.
      if (arrayList1 != null)
        if (arrayList1.size() > 0) {
          // Ask for confirmation before deleting the selection.
          DeleteDialogKt.showDeleteDialog$default(homeScreen, 0, new DeleteSelectedFoldersAction(arrayList1, subFolders, homeScreen), 1);
        } else {
          // Reached only when the second read is empty. It shows select_folder_delte instead of
          // the select_batch message used above.
          HomeScreen homeScreen1 = $screen;
          String str = subFolders.getString(R.string.select_folder_delte);
          Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_folder_delte)");
          CommonUtils.showToast(homeScreen1, str);
        }  
    } else {
      HomeScreen homeScreen = $screen;
      String str = this.this$0.getString(R.string.select_batch);
      Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_batch)");
      CommonUtils.showToast(homeScreen, str);
    } 
    return Unit.INSTANCE;
  }
}
