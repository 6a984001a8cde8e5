/*
 * Surface resource that also carries a result holder, which TaskCallback.attach stores for later
 * completion.
 */
package app.task2;

import android.view.Surface;

import app.tasks.SurfaceResource;

public class CompletableSurface extends SurfaceResource {
  public concurrent.CallbackFuture.ResultHolder<Surface> completer;
  
  public static final int SURFACE_TYPE;
  
  static
  {
    final int surface_type = 0;
    SURFACE_TYPE = surface_type;
  }
  
}
