/*
 * A zero-argument checkbox action for SelectableListAdapter. It stores its position through
 * setSingleScanSetting, notifies the listener, and redraws all rows so only that position stays
 * checked.
 */
package app.batch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class SelectItemDismissAction extends Lambda<Unit> implements Function0<Unit> {
   public final SelectableListAdapter owner;
   public final int position;

   public SelectItemDismissAction(SelectableListAdapter adapter, int position) {

      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit invoke() {

         owner.model.setSingleScanSetting(
                 position);
         owner.listener.onSelectionChanged();
         // A full refresh is needed because the row checked before must be redrawn unchecked.
         owner.notifyDataSetChanged();
         return Unit.INSTANCE;
   }
}
