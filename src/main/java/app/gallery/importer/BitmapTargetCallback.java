package app.gallery.importer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Passes a loaded bitmap to the callback. A cleared load is ignored, so the callback runs only on
 * success.
 */
public final class BitmapTargetCallback extends v4.c_2 {
    public final lb.l_2<Bitmap, db.i_2> $callback;

    public BitmapTargetCallback(lb.l_2<? super Bitmap, db.i_2> callback) {
        super();
        this.$callback = (lb.l_2<Bitmap, db.i_2>) callback;
    }

    @Override
    public void a(Object obj, w4.b_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        p4.d_2.i(bitmap, "resource");
        this.$callback.m(bitmap);
    }

    @Override
    public void j(Drawable drawable) {
    }
}
