package app.subfolders;

import app.compat.x0_2;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import app.model.FolderScanOptions;
import app.eventloop.m0_2;

public final class DeleteSelectedFoldersAction extends mb.j_2 implements lb.l_2 {
  public final ArrayList<FolderScanOptions> $selectedItems;
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public DeleteSelectedFoldersAction(ArrayList<FolderScanOptions> paramArrayList, SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(1);
    this.$selectedItems = paramArrayList;
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object m(Object paramObject) {
    // The argument is the confirmation answer; false does nothing.
    if ((Boolean) paramObject)
      if ($selectedItems.size() == 1) {
        FolderScanOptions obj = $selectedItems.get(0);
        p4.d_2.h(obj, "selectedItems[0]");
        // A single selection reuses the one-folder path, with its sortOrder passed as the
        // position.
        SubFolders.launchFolderAction$default(this$0, obj, obj.sortOrder, false, 4);
      } else {
        SubFolders subFolders = this$0;
        // Several selections are deleted together by DeleteSelectedFilesTask on m0_2.b.
        x0_2.f(subFolders, m0_2.b, 0, new DeleteSelectedFilesTask($selectedItems, subFolders, $this_handleDeleteFolder, null), 2, null);
      }  
    return db.i_2.a;
  }
}
