package app.batch;

// Supplies the image columns to query.
public final class ImageProjection extends mb.j_2<String[]> implements lb.a_2<String[]> {

   public static final ImageProjection INSTANCE = new ImageProjection();

   public ImageProjection() {
      super(0);
   }

   @Override
   public final String[] d() {
      // Builds a new array on each call, so callers never share one copy.
      return new String[]{"_id", "_data", "date_added", "title"};
   }
}
