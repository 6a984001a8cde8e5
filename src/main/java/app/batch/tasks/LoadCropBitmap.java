/*
 * Runs the cropping screen's bitmap work on the default dispatcher, started by ImageCropperSetup.
 * It decodes the bitmap at the controller's image path, runs SmartCropper's corner scan on it, and
 * launches ApplyCropPoints on the main dispatcher with the bitmap and the detected points. The
 * decode and the scan stay off the main thread; only the view updates are posted back.
 */
package app.batch.tasks;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.compat.ImageHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;
import lite.fast.scanner.room.database.Entities.ImageController;
import kotlin.ResultKt;

import me.pqpo.smartcropperlib.SmartCropper;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.CroppingScreen$implementImageCropper$2$1",
   f = "CroppingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadCropBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
   // Scope this coroutine runs in, set by create or invoke; the main-thread step is launched as
   // its child.
   public Object scope;
   public final CroppingScreen screen;
   public final ImageController controller;

   public LoadCropBitmap(CroppingScreen screen, ImageController controller, Continuation<? super LoadCropBitmap> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
      this.controller = controller;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      LoadCropBitmap task = new LoadCropBitmap(this.screen, this.controller, (Continuation) completion);
      task.scope = value;
      return (Continuation<Unit>) (Continuation) task;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      LoadCropBitmap task = new LoadCropBitmap(this.screen, this.controller, (Continuation) completion);
      task.scope = value;
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CoroutineScope receiver = (CoroutineScope) this.scope;
      Bitmap bmp = ImageHelper.loadBitmap(this.screen, this.controller.getImagePath());
      // If the image cannot be loaded, nothing is posted: ApplyCropPoints never runs, so the crop
      // view and the progress indicator are left as they were.
      if (bmp != null) {
         CroppingScreen screen = this.screen;
         // Detect the document corners before handing the bitmap to the main thread
         Point[] pts = SmartCropper.scan(bmp);
         // If pts is null, ApplyCropPoints falls back to the view's own auto-scan setting.
         BuildersKt.launch(receiver, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyCropPoints(screen, bmp, pts, null));
      }

      return Unit.INSTANCE;
   }
}
