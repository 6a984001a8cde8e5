/*
 * Result callback for the delete confirmation dialog. It receives the user's Boolean answer and
 * deletes the captured selection only when the answer is true. Exactly one item goes through
 * SubFolders.launchFolderAction; any other count is handed to DeleteSelectedFilesTask in a
 * coroutine scoped to the fragment.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.room.database.Entities.FolderRecord;

public final class DeleteSelectedFoldersAction extends Lambda implements Function1 {
  /**
   * Held by reference and read only when the answer arrives.
   */
  public final ArrayList<FolderRecord> $selectedItems;
  public final HomeScreen $this_handleDeleteFolder;
  public final SubFolders this$0;
  
  public DeleteSelectedFoldersAction(ArrayList<FolderRecord> paramArrayList, SubFolders paramSubFolders, HomeScreen paramHomeScreen) {
    super(1);
    this.$selectedItems = paramArrayList;
    this.this$0 = paramSubFolders;
    this.$this_handleDeleteFolder = paramHomeScreen;
  }
  
  @Override
  public Object invoke(Object paramObject) {
    // Unboxing the argument means a null answer throws NullPointerException, and false returns
    // Unit without deleting.
    if ((Boolean) paramObject)
      if ($selectedItems.size() == 1) {
        FolderRecord obj = $selectedItems.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "selectedItems[0]");
        // A single selection reuses the one-folder path, with its sortOrder passed as the
        // position and the mainFolder default (true).
        this$0.launchFolderAction(obj, obj.sortOrder, true);
      } else {
        // An empty list also takes this branch, because only a size of exactly 1 is treated as a
        // single item.
        SubFolders subFolders = this$0;
        // Several selections are deleted together by DeleteSelectedFilesTask on Dispatchers.getIO().
        BuildersKt.launch(subFolders, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteSelectedFilesTask($selectedItems, subFolders, $this_handleDeleteFolder));
      }  
    return Unit.INSTANCE;
  }
}
