package app.batch2;

import app.lang.BaseLambda;
import app.unit.Unit2;

import function.Callback0;

/**
 * Checkbox tap in multi-select mode. It does the same as SelectItemAction, so the row and its
 * checkbox behave alike.
 */
public final class SelectItemDismissAction extends BaseLambda implements Callback0<Unit2> {
   public final SelectableListAdapter owner;
   public final int position;

   public SelectItemDismissAction(SelectableListAdapter adapter, int position) {

      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit2 invoke() {

         owner.model.setSingleScanSetting(
                 position);
         owner.listener.onSelectionChanged();
         owner.notifyDataSetChanged();
         return Unit2.INSTANCE;
   }
}
