package app.subfolders;

import android.app.AlertDialog;

import actionmode.ActionModeHandle;
import app.gallery.importer.FileKt;
import java.io.File;
import java.util.ArrayList;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

@hb.e_2(c="lite.fast.scanner.pdf.reader.Fragments.SubFolders$saveImagesInCacheAndShare$1$2", f="SubFolders.kt", l={}, m="invokeSuspend")
public final class ShareDialogDismissCoroutine extends hb.h_2 implements lb.p_2 {
  public final ArrayList<File> $cacheImages;
  public final HomeScreen $this_handleDeleteFolder;
  
  public final SubFolders this$0;
  
  public ShareDialogDismissCoroutine(HomeScreen paramHomeScreen, SubFolders paramSubFolders, ArrayList<File> paramArrayList, fb.d_2<? super ShareDialogDismissCoroutine> paramContinuation) {
    super(2, (fb.d_2) paramContinuation);
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.this$0 = paramSubFolders;
    this.$cacheImages = paramArrayList;
  }
  
  @Override
  public final fb.d_2<db.i_2> a(Object paramObject, fb.d_2<?> paramContinuation) {
    return (fb.d_2<db.i_2>) (fb.d_2) new ShareDialogDismissCoroutine($this_handleDeleteFolder, this.this$0, $cacheImages, (fb.d_2) paramContinuation);
  }
  
  @Override
  public Object l(Object paramObject, Object paramContinuation) {
    ShareDialogDismissCoroutine coroutine = new ShareDialogDismissCoroutine($this_handleDeleteFolder, this.this$0, $cacheImages, (fb.d_2) paramContinuation);
    db.i_2 unit = db.i_2.a;
    coroutine.r(unit);
    return unit;
  }
  
  @Override
  public final Object r(Object paramObject) {
    a1.c_2.k(paramObject);
    // Action mode ends first, whether or not a dialog is showing.
    ActionModeHandle actionMode = $this_handleDeleteFolder.actionMode;
    if (actionMode != null)
      actionMode.finish(); 
    // The dialog may be null or already hidden; only a showing dialog is dismissed.
    AlertDialog dialog = this.this$0.dialog;
    if (dialog != null && dialog.isShowing()) {
      AlertDialog dialog1 = this.this$0.dialog;
      if (dialog1 != null)
        dialog1.dismiss(); 
    } 
    // Sharing runs even when $cacheImages is empty.
    FileKt.shareFilesAsImages($this_handleDeleteFolder, $cacheImages);
    return db.i_2.a;
  }
}
