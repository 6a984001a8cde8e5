package app.batch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



/**
 * A zero-argument row action for SelectableListAdapter. It stores its position as the model's
 * single scan setting, notifies the listener and redraws every row, so the check moves.
 */
public final class SelectItemAction extends Lambda<Unit> implements Function0<Unit> {
   public final SelectableListAdapter owner;
   public final int position;

   public SelectItemAction(SelectableListAdapter adapter, int position) {

      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit invoke() {

         owner.model.setSingleScanSetting(
                 position);
         owner.listener.onSelectionChanged();
         // The old checked row needs rebinding too, hence the full refresh.
         owner.notifyDataSetChanged();
         return Unit.INSTANCE;
   }
}
