/*
 * Final step of the image-share flow, launched by SaveImagesShareCoroutine on the main dispatcher
 * with the cached files. It ends the HomeScreen's action mode, dismisses the dialog stored in
 * SubFolders.dialog if it is showing, and then shares the files as images. Like the other
 * coroutines here, invoke runs invokeSuspend synchronously on a fresh instance.
 */
package app.subfolders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.app.AlertDialog;

import androidx.appcompat.view.ActionMode;
import app.gallery.importer.FileKt;
import java.io.File;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

@DebugMetadata(c="lite.fast.scanner.pdf.reader.Fragments.SubFolders$saveImagesInCacheAndShare$1$2", f="SubFolders.kt", l={}, m="invokeSuspend")
public final class ShareDialogDismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ArrayList<File> $cacheImages;
  public final HomeScreen $this_handleDeleteFolder;
  
  public final SubFolders this$0;
  
  public ShareDialogDismissCoroutine(HomeScreen paramHomeScreen, SubFolders paramSubFolders, ArrayList<File> paramArrayList, Continuation<? super ShareDialogDismissCoroutine> paramContinuation) {
    super(2, (Continuation) paramContinuation);
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.this$0 = paramSubFolders;
    this.$cacheImages = paramArrayList;
  }
  
  @Override
  public final Continuation<Unit> create(Object paramObject, Continuation<?> paramContinuation) {
    // Copies the three captured values; unlike SaveImagesShareCoroutine, it does not store the
    // scope argument.
    return (Continuation<Unit>) (Continuation) new ShareDialogDismissCoroutine($this_handleDeleteFolder, this.this$0, $cacheImages, (Continuation) paramContinuation);
  }
  
  @Override
  public Object invoke(Object paramObject, Object paramContinuation) {
    // The new instance runs at once, and invoke returns Unit whatever invokeSuspend does.
    ShareDialogDismissCoroutine coroutine = new ShareDialogDismissCoroutine($this_handleDeleteFolder, this.this$0, $cacheImages, (Continuation) paramContinuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    // Rethrows the exception if a failed result was passed in, before any UI is touched.
    ResultKt.throwOnFailure(paramObject);
    // A null action mode means none is active, and this step is skipped.
    ActionMode actionMode = $this_handleDeleteFolder.actionMode;
    if (actionMode != null)
      actionMode.finish(); 
    AlertDialog dialog = this.this$0.dialog;
    // Only a dialog that is showing is dismissed; the field still holds the dialog afterwards,
    // because it is not set to null here.
    if (dialog != null && dialog.isShowing()) {
      AlertDialog dialog1 = this.this$0.dialog;
      if (dialog1 != null)
        dialog1.dismiss(); 
    } 
    // The share runs after dismissal, and it also runs when the list is empty.
    FileKt.shareFilesAsImages($this_handleDeleteFolder, $cacheImages);
    return Unit.INSTANCE;
  }
}
