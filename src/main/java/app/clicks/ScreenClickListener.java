/*
 * Dispatches a view click to one of eight actions on a target object, chosen by an integer code
 * set at construction; that code also fixes the target's type. Five branches only dismiss a dialog
 * or sheet. The others run a signature action, save the selected gallery images, pass chosen file
 * and quality settings back, or open the camera after a permission check. Each branch casts the
 * target, so the code and the target type must be paired correctly when the listener is built.
 */
package app.clicks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;
import com.pelveno.bitmapencrypt.ui.SignatureEditing;

import app.export.dialog.ExitRatingDialog;
import app.export.dialog.SaveOptionsDialog;
import app.export.dialog.SubscriptionDetailFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.listeners.FileListController;
import app.gallery.GallerySaveCoroutineKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.MinimumImageWarning;
import ads.ListenerHolder;
import ads.PermissionCallback;
import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;
import lite.fast.scanner.pdf.reader.Utils.FileType;
import lite.fast.scanner.pdf.reader.Utils.QualityType;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import app.ocr.BottomSheetFragment;
import app.batch.tasks.HomeRefreshReset;
import utils.AppUtils;

public final class ScreenClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; every value outside 0 to 6 goes to the home-screen branch.
   */
  public final int clickType;
  public final Object target;

  public ScreenClickListener(Object target, int clickType) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (clickType) {
      case 0:
        ShareBottomSheet this_ = (ShareBottomSheet) this.target;
        int i = ShareBottomSheet.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.dismiss();
        break;
      case 1:
        BottomSheetFragment fragment = (BottomSheetFragment) target;
        int i_ = BottomSheetFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        break;
      case 2:
        SignatureEditing editing = (SignatureEditing) target;
        int i__ = SignatureEditing.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(editing, "this$0");
        editing.onActionClick();
        break;
      case 3:
        GalleryScreen this_run = (GalleryScreen) target;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // With at least one selected image, the save coroutine runs on the IO dispatcher. An empty
        // selection instead launches the warning coroutine on the main dispatcher. Both are
        // launched in the gallery screen's own coroutine scope.
        if (this_run.getGalleryViewModel().selectedList.size() > 0) {
          Function2<CoroutineScope, Continuation<? super Unit>, Object> coroutine = (scope, continuation) -> GallerySaveCoroutineKt.GallerySaveCoroutine(this_run, continuation);
          BuildersKt.launch(this_run, Dispatchers.getIO(), CoroutineStart.DEFAULT, coroutine);
        } else {
          CoroutineDispatcher dispatcher = Dispatchers.getDefault();
          CoroutineDispatcher scope = Dispatchers.getMain();
          MinimumImageWarning warning_coroutine = new MinimumImageWarning(this_run, null);
          BuildersKt.launch(this_run, scope, CoroutineStart.DEFAULT, warning_coroutine);
        }
        break;
      case 4:
        ExitRatingDialog result = (ExitRatingDialog) target;
        ExitRatingDialog.Companion companion = ExitRatingDialog.Companion;
        Intrinsics.checkNotNullParameter(result, "this$0");
        result.dismiss();
        break;
      case 5:
        SubscriptionDetailFragment fragment_ = (SubscriptionDetailFragment) target;
        int k = SubscriptionDetailFragment.FLAG_NONE;
        Intrinsics.checkNotNullParameter(fragment_, "this$0");
        fragment_.dismiss();
        break;
      case 6:
        SaveOptionsDialog options_dialog = (SaveOptionsDialog) target;
        int l = SaveOptionsDialog.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(options_dialog, "this$0");
        FileType file_type = FileType.Image;
        FileType image_type = options_dialog.fileType;
        QualityType q_class = options_dialog.imageQuality;
        QualityType q_pdf = options_dialog.pdfQuality;
        // The quality sent back follows the chosen file type: image quality when the type is
        // Image, PDF quality for any other type.
        QualityType quality_type = file_type == image_type ? q_class : q_pdf;
        Function2 block = options_dialog.onResult;
        // onResult may be unset; the dialog is dismissed either way.
        if (block != null) {
          block.invoke(image_type, quality_type);
        }
        options_dialog.dismiss();
        break;
      default:
        HomeScreen home_screen = (HomeScreen) target;
        int m = HomeScreen.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(home_screen, "this$0");
        // When permissions are already held, the camera opens through the folder listener, if one
        // is set; otherwise the required permissions are requested instead.
        if (AppUtils.hasPermissions(home_screen)) {
          FileListController file_controller = home_screen.folderListener;
          if (file_controller != null) {
            file_controller.openCamera(false);
          }
        } else {
          String[] strings = AppUtils.getRequiredPermissions(home_screen);
          ListenerHolder holder = new ListenerHolder();
          // A HomeRefreshReset for this screen is registered as the holder's finish callback, and
          // the holder is wrapped in the callback passed to the permission check.
          holder.setFinishCallback(new HomeRefreshReset(home_screen));
          PermissionCallback callback = new PermissionCallback(holder);
          Permissions.check(home_screen, strings, null, null, callback);
        }
        break;
    }
  }
}
