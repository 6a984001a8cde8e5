/*
 * Interface for receiving a chosen MenuAction together with a nullable Integer position, with a
 * static helper that forwards to onResult.
 */
package callbacks;

import app.util.MenuAction;

public interface ResultCallback {

   void onResult(MenuAction aAction, Integer aPosition);

   public static final class CallbackDefaults {
      // Always reports the result without a position.
      public static void onResultDefaults(ResultCallback $this, MenuAction aAction, Integer aPosition, int $mask, Object marker) {
         $this.onResult(aAction, null);
      }
   }
}
