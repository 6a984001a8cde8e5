/*
 * Coroutine body that shows the R.string.select_minimium_image text as a toast on the gallery
 * screen. create builds a fresh instance bound to the same screen, and invoke chains create with
 * invokeSuspend. Each run therefore starts from new state. The screen is the only shared state,
 * used both as the source of the string and as the Activity for the toast.
 */
package app.gallery;

import app.compat.CommonUtils;

import android.app.Activity;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;


import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

@DebugMetadata(
   c = "lite.fast.scanner.pdf.reader.Gallery.GalleryScreen$implementSaveButton$1$2",
   f = "GalleryScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MinimumImageWarning extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GalleryScreen this$0;

   public MinimumImageWarning(GalleryScreen screen, Continuation<? super MinimumImageWarning> continuation) {
      // Arity 2 matches the two-argument invoke of Function2.
      super(2, (Continuation)continuation);
      this.this$0 = screen;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      // The value argument is ignored, and only the screen and the continuation carry over.
      return (Continuation<Unit>)(Continuation)(new MinimumImageWarning(this.this$0, (Continuation)continuation));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Builds a new instance and runs its body right away, with Unit as the value passed in.
      return ((MinimumImageWarning)(Continuation)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result rethrows its exception, so no toast is shown.
      ResultKt.throwOnFailure(result);
      Activity activity = this.this$0;
      // The body never suspends. It shows the toast and returns Unit at once.
      String message = this.this$0.getString(R.string.select_minimium_image);
      // A null from getString throws here with that expression text.
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_minimium_image)");
      CommonUtils.showToast(activity, message);
      return Unit.INSTANCE;
   }
}
