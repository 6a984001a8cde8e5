/*
 * Finish callback that AskPermissionAction registers on a ListenerHolder. It shows the
 * permission_granted toast, builds an intent through IntentFactory from the HomeScreen, the fixed
 * values 2000 and false, and the captured $code, and then launches it through the screen's
 * allFilesLauncher.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compat.CommonUtils;
import app.compat.IntentFactory;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class RequestPermissionAction extends Lambda implements Function0 {
  public final int $code;
  public final HomeScreen $this_handleDeleteFolder;
  
  public RequestPermissionAction(HomeScreen paramHomeScreen, int paramInt) {
    super(0);
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.$code = paramInt;
  }
  
  @Override
  public Object invoke() {
    HomeScreen homeScreen = $this_handleDeleteFolder;
    // The toast is shown first, and it is shown whether or not a launcher exists.
    String str = homeScreen.getString(R.string.permission_granted);
    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.permission_granted)");
    CommonUtils.showToast(homeScreen, str);
    // Only $code comes from the caller; the other arguments are fixed here.
    Intent intent = IntentFactory.createIntent($this_handleDeleteFolder, 2000, $code, false);
    ActivityResultLauncher<Intent> launcher = $this_handleDeleteFolder.allFilesLauncher;
    // The launch is skipped if the screen has no allFilesLauncher.
    if (launcher != null)
      launcher.launch(intent, null); 
    return Unit.INSTANCE;
  }
}
