/*
 * A zero-argument action, bound to a row's checkbox in SelectableListAdapter. It writes its
 * position to the "SCAN_BATCH_SETTINGS_Int" preference, notifies the adapter's listener and
 * redraws every row, so the checked mark moves to this position.
 */
package app.batch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.batch.FilterViewModel;


public final class SaveScanSettingAltAction extends Lambda<Unit> implements Function0<Unit> {
   public final SelectableListAdapter owner;
   public final int position;

   public SaveScanSettingAltAction(SelectableListAdapter adapter, int position) {

      // Arity 0 matches the Function0 interface.
      super(0);
      this.owner = adapter;
      this.position = position;
   }

   @Override
   public Unit invoke() {
         FilterViewModel model = owner.model;
         int it = position;
         model.repository.getPreferences().putInt("SCAN_BATCH_SETTINGS_Int", it);
         owner.listener.onSelectionChanged();
         owner.notifyDataSetChanged();
         return Unit.INSTANCE;
   }
}
