package app.subfolders;

import app.batch2.FolderListAdapter;
import app.compat.CommonUtils;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import app.model.FolderScanOptions;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Opens the rename dialog for the first selected folder only; any other selections are ignored.
 */
public final class OpenFirstBatchAction extends mb.j_2 implements lb.a_2 {
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public OpenFirstBatchAction(SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(0);
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object d() {
    ArrayList<FolderScanOptions> arrayList;
    FolderListAdapter folderListAdapter = this.this$0.folderAdapter;
    if (folderListAdapter != null) {
      arrayList = folderListAdapter.getSelectedDocuments();
    } else {
      arrayList = null;
    } 
    if (arrayList != null && arrayList.size() > 0) {
      FolderScanOptions folderScanOptions = arrayList.get(0);
      p4.d_2.h(folderScanOptions, "selectedItems[0]");
      // The folder's sortOrder is passed as its position.
      this.this$0.showRenameFolderDialog(folderScanOptions, folderScanOptions.sortOrder);
    } else {
      // No adapter, a null list and an empty selection all show select_batch.
      HomeScreen homeScreen = $this_handleDeleteFolder;
      String str = this.this$0.J(R.string.select_batch);
      p4.d_2.h(str, "getString(R.string.select_batch)");
      CommonUtils.showToast(homeScreen, str);
    } 
    return db.i_2.a;
  }
}
