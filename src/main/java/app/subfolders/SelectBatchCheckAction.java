/*
 * Opens the save window for the folders selected in SubFolders, or shows the select_batch toast
 * through the fragment's activity. A non-empty selection makes showSaveWindow receive the result
 * of a second getSelectedDocuments call. A null selection and an empty selection lead to the same
 * toast in separate branches.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;

import app.batch2.FolderListAdapter;
import app.compat.CommonUtils;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class SelectBatchCheckAction extends Lambda implements Function0 {
  public final SubFolders this$0;
  
  public SelectBatchCheckAction(SubFolders paramSubFolders) {
    super(0);
    this.this$0 = paramSubFolders;
  }
  
  @Override
  public Object invoke() {
    String str;
    FragmentActivity activity;
    FolderListAdapter folderListAdapter = this.this$0.folderAdapter;
    ArrayList<FolderRecord> arrayList = null;
    if (folderListAdapter != null) {
      arrayList = folderListAdapter.getSelectedDocuments();
    } else {
      arrayList = null;
    } 
    if (arrayList != null) {
      if (arrayList.size() > 0) {
        SubFolders subFolders = this.this$0;
        FolderListAdapter folderListAdapter1 = subFolders.folderAdapter;
        if (folderListAdapter1 != null) {
          // This fresh read is what showSaveWindow receives; it is null if folderAdapter is null
          // at this point.
          arrayList = folderListAdapter1.getSelectedDocuments();
        } else {
          arrayList = null;
        } 
        subFolders.showSaveWindow(arrayList);
      } else {
        // The toast is skipped when this$0.getActivity() returns null.
        activity = this.this$0.getActivity();
        if (activity != null) {
          str = this.this$0.getString(R.string.select_batch);
          Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_batch)");
          CommonUtils.showToast(activity, str);
        } 
      } 
    } else {
      // This branch covers a missing adapter or a null list and shows the same message as the
      // empty-list branch.
      activity = this.this$0.getActivity();
      if (activity != null) {
        str = this.this$0.getString(R.string.select_batch);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_batch)");
        CommonUtils.showToast(activity, str);
      } 
    } 
    return Unit.INSTANCE;
  }
}
