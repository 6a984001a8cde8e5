package app.subfolders;

import app.compat.x0_2;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import app.model.FolderScanOptions;
import app.eventloop.m0_2;

/**
 * Callback set on MovePopup. The first argument is the confirm flag and the second is the
 * destination folder.
 */
public final class MoveFolderAction extends mb.j_2 implements lb.p_2 {
  public final HomeScreen $screen;
  public final ArrayList<FolderScanOptions> $selectedItems;
  public final SubFolders this$0;
  
  public MoveFolderAction(SubFolders paramSubFolders, ArrayList<FolderScanOptions> paramArrayList, HomeScreen paramHomeScreen) {
    super(2);
    this.this$0 = paramSubFolders;
    this.$selectedItems = paramArrayList;
    this.$screen = paramHomeScreen;
  }
  
  @Override
  public Object l(Object paramObject1, Object paramObject2) {
    boolean paramBoolean = (Boolean) paramObject1;
    FolderScanOptions paramFolderScanOptions = (FolderScanOptions) paramObject2;
    p4.d_2.i(paramFolderScanOptions, "FolderInfo");
    if (paramBoolean) {
      SubFolders subFolders = this.this$0;
      // The move runs in MoveFragmentsCoroutine on m0_2.b; nothing happens when the flag is false.
      x0_2.f(subFolders, m0_2.b, 0, new MoveFragmentsCoroutine($selectedItems, subFolders, paramFolderScanOptions, $screen, null), 2, null);
    } 
    return db.i_2.a;
  }
}
