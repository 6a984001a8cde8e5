/*
 * Function object whose INSTANCE AlbumViewModel wraps in LazyKt.lazy. invoke returns a constant
 * selection with no placeholders.
 */
package app.batch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the selection that leaves out GIF images.
public final class ImageSelection extends Lambda<String> implements Function0<String> {

   public static final ImageSelection INSTANCE = new ImageSelection();

   public ImageSelection() {
      super(0);
   }

   @Override
   public final String invoke() {
      return "mime_type!='image/gif'";
   }
}
