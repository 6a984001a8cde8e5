/*
 * Function object whose INSTANCE AlbumViewModel wraps in LazyKt.lazy to get the column names for
 * the gallery query.
 */
package app.batch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the image columns to query.
public final class ImageProjection extends Lambda<String[]> implements Function0<String[]> {

   public static final ImageProjection INSTANCE = new ImageProjection();

   public ImageProjection() {
      super(0);
   }

   @Override
   public final String[] invoke() {
      // Builds a new array on each call. The Lazy keeps the first one.
      return new String[]{"_id", "_data", "date_added", "title"};
   }
}
