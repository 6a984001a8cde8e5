/*
 * Shows the SubFolders save window for the current folder selection, or the select_batch toast
 * when there is none. The selection is checked through one adapter read, and showSaveWindow
 * receives the result of a second read.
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

/**
 * Same as SelectBatchCheckAction, but the toast goes through the captured HomeScreen instead of
 * checking this$0.getActivity().
 */
public final class SelectBatchOrFolderAction extends Lambda implements Function0 {
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public SelectBatchOrFolderAction(SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(0);
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object invoke() {
    ArrayList<FolderRecord> arrayList;
    FolderListAdapter folderListAdapter = this.this$0.folderAdapter;
    // Stays null unless the second read finds an adapter, so showSaveWindow can receive null.
    ArrayList<FolderRecord> selected = null;
    if (folderListAdapter != null) {
      arrayList = folderListAdapter.getSelectedDocuments();
    } else {
      arrayList = null;
    } 
    // A null adapter, a null list and an empty list all lead to the toast branch.
    if (arrayList != null && arrayList.size() > 0) {
      SubFolders subFolders = this.this$0;
      FolderListAdapter folderListAdapter1 = subFolders.folderAdapter;
      if (folderListAdapter1 != null)
        selected = folderListAdapter1.getSelectedDocuments(); 
      subFolders.showSaveWindow(selected);
    } else {
      HomeScreen homeScreen = $this_handleDeleteFolder;
      String str = this.this$0.getString(R.string.select_batch);
      Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_batch)");
      CommonUtils.showToast(homeScreen, str);
    } 
    return Unit.INSTANCE;
  }
}
