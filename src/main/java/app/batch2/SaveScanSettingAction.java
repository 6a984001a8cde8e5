package app.batch2;

import app.batch.FilterViewModel;
import app.lang.BaseLambda;
import app.unit.Unit2;

import function.Callback0;

/**
 * Row tap in single-select mode that saves the row index as the batch scan setting.
 */
public final class SaveScanSettingAction extends BaseLambda implements Callback0<Unit2> {
   public final SelectableListAdapter owner;
   public final int position;

   public SaveScanSettingAction(SelectableListAdapter adapter, int position) {

      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit2 invoke() {
         FilterViewModel model = owner.model;
         int it = position;
         // The raw row index is stored, so the order of filterNames decides what each stored value
         // means.
         model.settings.store.putInt("SCAN_BATCH_SETTINGS_Int", it);
         owner.listener.onSelectionChanged();
         owner.notifyDataSetChanged();
         return Unit2.INSTANCE;
   }
}
