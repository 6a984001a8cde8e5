/*
 * Shows the loaded bitmap in the cropping screen's crop view, places the crop corners on it, binds
 * the screen's click handlers and hides the progress view, all on the main thread. LoadCropBitmap
 * launches it after it has decoded and scanned the bitmap off the main thread, and passes the
 * scanned corners in as points.
 */
package app.batch.tasks;

import android.graphics.Bitmap;
import android.graphics.Point;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;
import kotlin.ResultKt;

import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.CroppingScreen$implementImageCropper$2$1$1$1",
   f = "CroppingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ApplyCropPoints extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CroppingScreen screen;
   public final Bitmap bitmap;
   public final Point[] points;

   public ApplyCropPoints(CroppingScreen screen, Bitmap bitmap, Point[] points, Continuation<? super ApplyCropPoints> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
      this.bitmap = bitmap;
      this.points = points;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ApplyCropPoints(this.screen, this.bitmap, this.points, (Continuation) completion);
   }

   @Override
   public Object invoke(Object value, Object completion) {
      // invoke builds a fresh copy bound to the given continuation and runs its body at once; the
      // body never suspends, so Unit is returned directly.
      ApplyCropPoints task = new ApplyCropPoints(this.screen, this.bitmap, this.points, (Continuation) completion);
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CropImageView cropView = this.screen.getBinding().imgCrop;
      cropView.setImageBitmap(this.bitmap);
      // With no corners supplied, the view scans the bitmap itself only if its auto-scan flag is
      // set; otherwise setCropPoints gets null.
      if (this.points == null) {
         Point[] scanned = cropView.mAutoScanEnable ? SmartCropper.scan(this.bitmap) : null;
         cropView.setCropPoints(scanned);
      } else {
         cropView.setCropPoints(this.points);
      }

      this.screen.bindClickListeners();
      // 8 is View.GONE, so the progress indicator leaves the layout once the crop view is filled.
      this.screen.getBinding().progress.setVisibility(8);
      return Unit.INSTANCE;
   }
}
