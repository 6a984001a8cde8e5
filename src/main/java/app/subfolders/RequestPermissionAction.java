package app.subfolders;

import app.compat.CommonUtils;
import app.compat.IntentFactory;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Runs once permission is granted: it shows a toast, then launches the intent built for $code.
 */
public final class RequestPermissionAction extends mb.j_2 implements lb.a_2 {
  public final int $code;
  public final HomeScreen $this_handleDeleteFolder;
  
  public RequestPermissionAction(HomeScreen paramHomeScreen, int paramInt) {
    super(0);
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.$code = paramInt;
  }
  
  @Override
  public Object d() {
    HomeScreen homeScreen = $this_handleDeleteFolder;
    String str = homeScreen.getString(R.string.permission_granted);
    p4.d_2.h(str, "getString(R.string.permission_granted)");
    CommonUtils.showToast(homeScreen, str);
    Intent intent = IntentFactory.createIntent($this_handleDeleteFolder, 2000, $code, false);
    ActivityResultLauncher<Intent> launcher = $this_handleDeleteFolder.permissionLauncher;
    // The launch is skipped if the screen has no permissionLauncher.
    if (launcher != null)
      launcher.a(intent, null); 
    return db.i_2.a;
  }
}
