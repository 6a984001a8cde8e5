/*
 * Moves the single-page rotation onto the main thread: it keeps the scope it is started in and
 * launches ApplyRotation on the main dispatcher as a child of that scope. ApplyRotation does all
 * the rotation and dialog work; this step only dispatches it. invoke returns the launched Job
 * rather than Unit.
 */
package app.batch.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen;
import kotlin.ResultKt;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.ui.SingleProcessingScreen$implementationRotation$2",
   f = "SingleProcessingScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RotateImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
   // Receiver scope, set by create or invoke before the body runs; the body casts it to
   // CoroutineScope.
   public Object scope;
   public final SingleProcessingScreen screen;

   public RotateImageTask(SingleProcessingScreen screen, Continuation<? super RotateImageTask> completion) {
      super(2, (Continuation) completion);
      this.screen = screen;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      RotateImageTask task = new RotateImageTask(this.screen, (Continuation) completion);
      task.scope = value;
      return (Continuation<Unit>) (Continuation) task;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      RotateImageTask task = new RotateImageTask(this.screen, (Continuation) completion);
      task.scope = value;
      return task.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CoroutineScope receiver = (CoroutineScope) this.scope;
      // The main dispatcher is needed because ApplyRotation shows dialogs and changes the rotate
      // view.
      return BuildersKt.launch(receiver, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyRotation(this.screen, null));
   }
}
