/*
 * Opens the move popup for the folders selected in SubFolders. With a non-empty selection it
 * removes any fragment under the "Move_POPUP" tag, passes the current folder id as "id" in a
 * Bundle, and shows a MovePopup. The popup's folder-selected callback is a MoveFolderAction that
 * holds the same selection list. An empty selection shows the select_move_batch toast instead.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.batch2.FolderListAdapter;
import app.compat.CommonUtils;
import app.export.dialog.MovePopup;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;
import app.transition.arc.TransitionViewUtils;

public final class MoveBatchAction extends Lambda implements Function0 {
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public MoveBatchAction(SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(0);
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object invoke() {
    ArrayList<FolderRecord> arrayList;
    FolderListAdapter folderListAdapter = this.this$0.folderAdapter;
    Integer integer = null;
    if (folderListAdapter != null) {
      arrayList = folderListAdapter.getSelectedDocuments();
    } else {
      arrayList = null;
    } 
    if (arrayList != null) {
      integer = arrayList.size();
    } 
    // A missing adapter or a null selection fails here with an exception and never reaches the
    // toast; only an empty list reaches it.
    Intrinsics.checkNotNull(integer);
    if (integer.intValue() > 0) {
      HomeScreen homeScreen = $this_handleDeleteFolder;
      // Uses the same tag that the new popup is shown under below.
      TransitionViewUtils.removeFragmentByTag(homeScreen, "Move_POPUP");
      Bundle bundle = new Bundle();
      Integer folderId = this.this$0.folderId;
      // A null folderId throws here, before any popup is built.
      Intrinsics.checkNotNull(folderId);
      // The int id is widened to a long, so folderId 42 is stored as 42L under "id".
      bundle.putLong("id", folderId.intValue());
      SubFolders subFolders = this.this$0;
      // The callback holds the same list object whose size was checked above.
      MoveFolderAction moveFolderAction = new MoveFolderAction(subFolders, arrayList, $this_handleDeleteFolder);
      MovePopup movePopup = new MovePopup();
      movePopup.setOnFolderSelected(moveFolderAction);
      movePopup.setArguments(bundle);
      // requireActivity throws if the fragment is not attached to an activity.
      FragmentManager fragmentManager = this.this$0.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");
      movePopup.show(fragmentManager, "Move_POPUP");
    } else {
      HomeScreen homeScreen = $this_handleDeleteFolder;
      String str = this.this$0.getString(R.string.select_move_batch);
      Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.select_move_batch)");
      CommonUtils.showToast(homeScreen, str);
    } 
    return Unit.INSTANCE;
  }
}
