/*
 * Callback interface that receives an int position when it changes.
 */
package app.clipart;

public interface PositionCallback {
   void onPositionChanged(int position);
}
