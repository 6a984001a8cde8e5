package app.batch;

// Supplies the selection that leaves out GIF images.
public final class ImageSelection extends mb.j_2<String> implements lb.a_2<String> {

   public static final ImageSelection INSTANCE = new ImageSelection();

   public ImageSelection() {
      super(0);
   }

   @Override
   public final String d() {
      // Leaves out only rows whose MIME type is exactly image/gif.
      return "mime_type!='image/gif'";
   }
}
