/*
 * Opens the rename dialog for the folders selected in SubFolders, or shows the select_batch toast
 * when the selection is missing or empty. Only the first selected record is used: with three
 * selected, only the one at index 0 is offered for renaming.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.batch2.FolderListAdapter;
import app.compat.CommonUtils;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class OpenFirstBatchAction extends Lambda implements Function0 {
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public OpenFirstBatchAction(SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(0);
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object invoke() {
    ArrayList<FolderRecord> arrayList;
    FolderListAdapter folderListAdapter = this.this$0.folderAdapter;
    if (folderListAdapter != null) {
      arrayList = folderListAdapter.getSelectedDocuments();
    } else {
      arrayList = null;
    } 
    // A null adapter, a null list and an empty list all fall through to the toast.
    if (arrayList != null && arrayList.size() > 0) {
      FolderRecord folderScanOptions = arrayList.get(0);
      Intrinsics.checkNotNullExpressionValue(folderScanOptions, "selectedItems[0]");
      // The record's sortOrder is passed as the position argument, not its index in the selection.
      this.this$0.showRenameFolderDialog(folderScanOptions, folderScanOptions.sortOrder);
    } else {
      HomeScreen homeScreen = $this_handleDeleteFolder;
      String str = this.this$0.getString(R.string.select_batch);
      Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_batch)");
      CommonUtils.showToast(homeScreen, str);
    } 
    return Unit.INSTANCE;
  }
}
