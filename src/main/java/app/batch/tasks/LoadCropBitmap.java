package app.batch.tasks;

import android.graphics.Bitmap;
import android.graphics.Point;

import app.compat.CoroutineLauncher;
import app.compat.ImageHelper;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;
import app.eventloop.CoroutineScope;
import coroutine.Continuation;
import dispatch.DispatcherHolder;
import function.Function2;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;
import lite.fast.scanner.room.database.Entities.ImageController;
import result.ResultBuilder;

import me.pqpo.smartcropperlib.SmartCropper;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.CroppingScreen$implementImageCropper$2$1",
   f = "CroppingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadCropBitmap extends SuspendLambda implements Function2 {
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
      ResultBuilder.throwOnFailure($result);
      CoroutineScope receiver = (CoroutineScope) this.scope;
      Bitmap bmp = ImageHelper.loadBitmap$default(this.screen, this.controller.getImagePath(), 0, 0, null, false, 30);
      // If loading returns null, ApplyCropPoints is never launched, so nothing here hides the
      // loading view.
      if (bmp != null) {
         CroppingScreen screen = this.screen;
         // Detect the document corners before handing the bitmap to the main thread
         Point[] pts = SmartCropper.scan(bmp);
         // The scan result may be null; ApplyCropPoints handles that case.
         CoroutineLauncher.launch$default(receiver, DispatcherHolder.MAIN, 0, new ApplyCropPoints(screen, bmp, pts, null), 2, null);
      }

      return Unit.INSTANCE;
   }
}
