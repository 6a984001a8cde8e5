/*
 * First step of the cropping screen's image setup. It keeps the scope it is started in and
 * launches LoadCropBitmap from that scope on the default dispatcher, with the same screen and
 * image controller. LoadCropBitmap then loads and scans the bitmap and hands off to
 * ApplyCropPoints on the main thread, giving a three-stage chain.
 */
package app.batch.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.CroppingScreen;
import lite.fast.scanner.room.database.Entities.ImageController;
import kotlin.ResultKt;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.CroppingScreen$implementImageCropper$2",
   f = "CroppingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ImageCropperSetup extends SuspendLambda implements Function2<Object, Object, Object> {
   // Receiver coroutine scope, set by create and invoke before the body runs; invokeSuspend casts
   // it to CoroutineScope, so it must be set first.
   public Object scope;
   public final CroppingScreen screen;
   public final ImageController controller;

   public ImageCropperSetup(CroppingScreen screen, ImageController controller, Continuation<? super ImageCropperSetup> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
      this.controller = controller;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ImageCropperSetup task = new ImageCropperSetup(this.screen, this.controller, (Continuation) completion);
      task.scope = value;
      return (Continuation<Unit>) (Continuation) task;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      ImageCropperSetup task = new ImageCropperSetup(this.screen, this.controller, (Continuation) completion);
      task.scope = value;
      // Unlike the steps that return Unit, invoke returns the body's result, which is the Job of
      // the launched child.
      return task.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      // The bitmap work is launched as a child of the received scope, so cancelling that scope
      // also cancels the load.
      return BuildersKt.launch((CoroutineScope) this.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadCropBitmap(this.screen, this.controller, null));
   }
}
