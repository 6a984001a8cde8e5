package app.batch2;

import app.batch.FilterViewModel;
import app.lang.BaseLambda;
import app.unit.Unit2;

import function.Callback0;

/**
 * Checkbox tap in single-select mode. It stores the same value as SaveScanSettingAction, so the
 * row and checkbox agree.
 */
public final class SaveScanSettingAltAction extends BaseLambda implements Callback0<Unit2> {
   public final SelectableListAdapter owner;
   public final int position;

   public SaveScanSettingAltAction(SelectableListAdapter adapter, int position) {

      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit2 invoke() {
         FilterViewModel model = owner.model;
         int it = position;
         model.settings.store.putInt("SCAN_BATCH_SETTINGS_Int", it);
         owner.listener.onSelectionChanged();
         owner.notifyDataSetChanged();
         return Unit2.INSTANCE;
   }
}
