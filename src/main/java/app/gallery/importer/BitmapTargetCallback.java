/*
 * Glide target that hands each loaded bitmap to a Kotlin callback: Glide calls onResourceReady
 * when the load finishes, and the bitmap goes straight on.
 */
package app.gallery.importer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapTargetCallback extends CustomTarget<Bitmap> {
    public final Function1<Bitmap, Unit> $callback;

    public BitmapTargetCallback(Function1<? super Bitmap, Unit> callback) {
        super();
        this.$callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        // Throws if Glide delivers null, so the callback only ever sees a non-null bitmap.
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.$callback.invoke(bitmap);
    }

    /**
     * The target keeps no reference to the bitmap, so clearing has nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
