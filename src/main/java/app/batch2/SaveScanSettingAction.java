/*
 * A zero-argument action run from a SelectableListAdapter row. It stores its position under the
 * preference key "SCAN_BATCH_SETTINGS_Int", tells the adapter's listener, and redraws all rows so
 * only the new choice is checked.
 */
package app.batch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.batch.FilterViewModel;


public final class SaveScanSettingAction extends Lambda<Unit> implements Function0<Unit> {
   public final SelectableListAdapter owner;
   public final int position;

   public SaveScanSettingAction(SelectableListAdapter adapter, int position) {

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
         // A full refresh is needed because the previously checked row must also be unchecked.
         owner.notifyDataSetChanged();
         return Unit.INSTANCE;
   }
}
