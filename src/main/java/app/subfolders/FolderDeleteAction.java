/*
 * Deletes one folder at a given list position, unless the HomeScreen is finishing. A record named
 * "File" is routed to launchFolderAction. Any other record starts two coroutines in the fragment's
 * scope: DeleteFolderCoroutine shows a progress dialog on the main dispatcher, and
 * DeleteFolderTask does the deletion on the IO dispatcher.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.binding.ProgressItemBinding;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.room.database.Entities.FolderRecord;

public final class FolderDeleteAction extends Lambda<Unit> implements Function0<Unit> {
  public final FolderRecord val$item;
  public final int val$position;
  public final HomeScreen val$screen;
  public final SubFolders this$0;

  public FolderDeleteAction(HomeScreen homeScreen, FolderRecord folderScanOptions, SubFolders subFolders, int n2) {
    super(0);
    this.val$screen = homeScreen;
    this.val$item = folderScanOptions;
    this.this$0 = subFolders;
    this.val$position = n2;
  }

  @Override
  public Unit invoke() {
    // While the activity is finishing, invoke returns Unit and nothing is launched.
    if (!this.val$screen.isFinishing()) {
      // An item whose folderName passes this check against "File" goes through
      // launchFolderAction (its mainFolder default, true), not through the dialog-and-delete path.
      if (Intrinsics.areEqual(this.val$item.folderName, "File")) {
        this.this$0.launchFolderAction(this.val$item, this.val$position, true);
      } else {
        SubFolders subFolders = this.this$0;
        FolderRecord folderScanOptions = this.val$item;
        int n2 = this.val$position;
        HomeScreen homeScreen = this.val$screen;
        // Starts empty and is filled by DeleteFolderCoroutine; DeleteFolderTask is not given this
        // ref.
        Ref.ObjectRef<ProgressItemBinding> objectRef = new Ref.ObjectRef<>();
        // Progress dialog on the main thread, deletion on the IO dispatcher.
        BuildersKt.launch(subFolders, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DeleteFolderCoroutine(objectRef, subFolders, null));
        // Nothing here makes this launch wait for the dialog coroutine, so the two run
        // independently.
        BuildersKt.launch(subFolders, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteFolderTask(subFolders, folderScanOptions, n2, homeScreen));
      }
    }
    return Unit.INSTANCE;
  }
}
