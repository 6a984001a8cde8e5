/*
 * When an action fires, passes a fixed state value to the bottom sheet behaviour's E method and
 * returns true to mark the action as handled.
 */
package sheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import actions.ClickableAction;

public class BottomSheetActionListener implements ClickableAction {
  public final BottomSheetBehavior behavior;
  public final int state;

  @Override
  public boolean onAction(View view, ClickableAction.ClickEvent event) {
    behavior.E(state);
    return true;
  }

  public BottomSheetActionListener(BottomSheetBehavior behavior, int state) {
    this.behavior = behavior;
    this.state = state;
  }
}
