package app.gallery;

import app.compat.CommonUtils;

import android.app.Activity;

import db.i_2;

import app.coroutines.e_2;
import app.coroutines.h_2;

import function.p_2;

import lite.fast.scanner.pdf.reader.Gallery.GalleryScreen;

import p4.d_2;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

@e_2(
   c = "lite.fast.scanner.pdf.reader.Gallery.GalleryScreen$implementSaveButton$1$2",
   f = "GalleryScreen.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MinimumImageWarning extends h_2 implements p_2 {
   public final GalleryScreen this$0;

   public MinimumImageWarning(GalleryScreen screen, fb.d_2<? super MinimumImageWarning> continuation) {
      super(2, (fb.d_2)continuation);
      this.this$0 = screen;
   }

   @Override
   public final fb.d_2<i_2> a(Object value, fb.d_2<?> continuation) {
      // Each launch gets a new instance bound to the same screen.
      return (fb.d_2<i_2>)(fb.d_2)(new MinimumImageWarning(this.this$0, (fb.d_2)continuation));
   }

   @Override
   public Object l(Object scope, Object continuation) {
      // Builds a new instance and runs its body right away, with i_2.a as the value passed in.
      return ((MinimumImageWarning)this.a(scope, (fb.d_2)continuation)).r(i_2.a);
   }

   @Override
   public final Object r(Object result) {
      a1.c_2.k(result);
      Activity activity = this.this$0;
      // The body never suspends. It shows the toast and returns i_2.a at once.
      String message = this.this$0.getString(R.string.select_minimium_image);
      d_2.h(message, "getString(R.string.select_minimium_image)");
      CommonUtils.showToast(activity, message);
      return i_2.a;
   }
}
