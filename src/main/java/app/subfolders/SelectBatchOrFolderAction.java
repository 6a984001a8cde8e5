package app.subfolders;

import app.batch2.FolderListAdapter;
import app.compat.CommonUtils;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import app.model.FolderScanOptions;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Same as SelectBatchCheckAction, but the toast goes through the captured HomeScreen instead of
 * checking this$0.x().
 */
public final class SelectBatchOrFolderAction extends mb.j_2 implements lb.a_2 {
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public SelectBatchOrFolderAction(SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(0);
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object d() {
    ArrayList<FolderScanOptions> arrayList;
    FolderListAdapter folderListAdapter = this.this$0.folderAdapter;
    ArrayList<FolderScanOptions> selected = null;
    if (folderListAdapter != null) {
      arrayList = folderListAdapter.getSelectedDocuments();
    } else {
      arrayList = null;
    } 
    if (arrayList != null && arrayList.size() > 0) {
      SubFolders subFolders = this.this$0;
      FolderListAdapter folderListAdapter1 = subFolders.folderAdapter;
      // If the adapter is gone at the second read, showSaveWindow receives null.
      if (folderListAdapter1 != null)
        selected = folderListAdapter1.getSelectedDocuments(); 
      subFolders.showSaveWindow(selected);
    } else {
      HomeScreen homeScreen = $this_handleDeleteFolder;
      String str = this.this$0.J(R.string.select_batch);
      p4.d_2.h(str, "getString(R.string.select_batch)");
      CommonUtils.showToast(homeScreen, str);
    } 
    return db.i_2.a;
  }
}
