/*
 * Stores a bottom sheet behaviour and an expanded flag as an animated callback; the class declares
 * no methods of its own.
 */
package sheet.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import callbacks.AnimatedCallbacks;

public class BottomSheetExpandListener implements AnimatedCallbacks.AnimatedCallback {
  public final BottomSheetBehavior behavior;
  public final boolean expanded;

  public BottomSheetExpandListener(BottomSheetBehavior behavior, boolean expanded) {
    this.behavior = behavior;
    this.expanded = expanded;
  }
}
