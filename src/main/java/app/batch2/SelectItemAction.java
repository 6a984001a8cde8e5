package app.batch2;

import app.lang.BaseLambda;
import app.unit.Unit2;

import function.Callback0;

/**
 * Row tap in multi-select mode that makes this row's position the single scan setting.
 */
public final class SelectItemAction extends BaseLambda implements Callback0<Unit2> {
   public final SelectableListAdapter owner;
   public final int position;

   public SelectItemAction(SelectableListAdapter adapter, int position) {

      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit2 invoke() {

         owner.model.setSingleScanSetting(
                 position);
         owner.listener.onSelectionChanged();
         // A full refresh is needed because the previously checked row must also be unchecked.
         owner.notifyDataSetChanged();
         return Unit2.INSTANCE;
   }
}
