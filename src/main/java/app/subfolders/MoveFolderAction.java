/*
 * Folder-selected callback for MovePopup. It takes a Boolean flag and the destination
 * FolderRecord, and when the flag is true it moves the captured selection into that destination in
 * a coroutine scoped to the fragment.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import lite.fast.scanner.room.database.Entities.FolderRecord;

public final class MoveFolderAction extends Lambda implements Function2 {
  public final HomeScreen $screen;
  public final ArrayList<FolderRecord> $selectedItems;
  public final SubFolders this$0;
  
  public MoveFolderAction(SubFolders paramSubFolders, ArrayList<FolderRecord> paramArrayList, HomeScreen paramHomeScreen) {
    super(2);
    this.this$0 = paramSubFolders;
    this.$selectedItems = paramArrayList;
    this.$screen = paramHomeScreen;
  }
  
  @Override
  public Object invoke(Object paramObject1, Object paramObject2) {
    // The arguments arrive as the flag first and the destination second; a null flag throws when
    // unboxed, and a wrong type in either slot fails the cast.
    boolean paramBoolean = (Boolean) paramObject1;
    FolderRecord paramFolderScanOptions = (FolderRecord) paramObject2;
    // The destination is checked before the flag, so a null record throws even when the flag is
    // false.
    Intrinsics.checkNotNullParameter(paramFolderScanOptions, "FolderInfo");
    if (paramBoolean) {
      SubFolders subFolders = this.this$0;
      // The move runs in MoveFragmentsCoroutine on Dispatchers.getIO(); nothing happens when the flag is false.
      BuildersKt.launch(subFolders, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MoveFragmentsCoroutine($selectedItems, subFolders, paramFolderScanOptions, $screen));
    } 
    return Unit.INSTANCE;
  }
}
