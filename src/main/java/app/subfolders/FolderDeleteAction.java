package app.subfolders;

import app.compat.x0_2;
import app.ui.binding.ProgressItemBinding;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import app.model.FolderScanOptions;
import app.eventloop.m0_2;

/**
 * Deletes a folder unless the screen is finishing. The item and position are fixed when this
 * action is built.
 */
public final class FolderDeleteAction extends mb.j_2 implements lb.a_2 {
  public final FolderScanOptions val$item;
  public final int val$position;
  public final HomeScreen val$screen;
  public final SubFolders this$0;

  public FolderDeleteAction(HomeScreen homeScreen, FolderScanOptions folderScanOptions, SubFolders subFolders, int n2) {
    super(0);
    this.val$screen = homeScreen;
    this.val$item = folderScanOptions;
    this.this$0 = subFolders;
    this.val$position = n2;
  }

  @Override
  public Object d() {
    if (!this.val$screen.isFinishing()) {
      // An item whose folderName passes this check against "File" goes through
      // launchFolderAction$default, not through the dialog-and-delete path.
      if (p4.d_2.a(this.val$item.folderName, "File")) {
        SubFolders.launchFolderAction$default(this.this$0, this.val$item, this.val$position, false, 4);
      } else {
        SubFolders subFolders = this.this$0;
        FolderScanOptions folderScanOptions = this.val$item;
        int n2 = this.val$position;
        HomeScreen homeScreen = this.val$screen;
        // One holder shared by both tasks; DeleteFolderCoroutine stores the inflated binding in
        // it.
        mb.q_2<ProgressItemBinding> objectRef = new mb.q_2<>();
        // Progress dialog on the main thread, deletion on the IO dispatcher.
        x0_2.f(subFolders, ac.m_2.a, 0, new DeleteFolderCoroutine(objectRef, subFolders, null), 2, null);
        x0_2.f(subFolders, m0_2.b, 0, new DeleteFolderTask(subFolders, folderScanOptions, n2, homeScreen, null), 2, null);
      }
    }
    return db.i_2.a;
  }
}
