package app.batch.tasks;

import app.compat.CoroutineLauncher;
import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;
import app.eventloop.CoroutineScope;
import coroutine.Continuation;
import dispatch.DispatcherHolder;
import function.Function2;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;
import result.ResultBuilder;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen$implementationRotation$2",
   f = "SingleProcessingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RotateImageTask extends SuspendLambda implements Function2 {
   public Object scope;
   public final SingleProcessingScreen screen;

   public RotateImageTask(SingleProcessingScreen screen, Continuation<? super RotateImageTask> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      RotateImageTask task = new RotateImageTask(this.screen, (Continuation) completion);
      // The scope must be stored here, because invokeSuspend casts it to CoroutineScope.
      task.scope = value;
      return (Continuation<Unit>) (Continuation) task;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      RotateImageTask task = new RotateImageTask(this.screen, (Continuation) completion);
      task.scope = value;
      // invoke returns the launched job, not Unit.
      return task.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultBuilder.throwOnFailure($result);
      CoroutineScope receiver = (CoroutineScope) this.scope;
      return CoroutineLauncher.launch$default(receiver, DispatcherHolder.MAIN, 0, new ApplyRotation(this.screen, null), 2, null);
   }
}
