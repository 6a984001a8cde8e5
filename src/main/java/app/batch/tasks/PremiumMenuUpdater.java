/*
 * Callback that SearchMenuListener passes to HomeScreen.handleFolder; it sets the premium menu
 * item's visibility from the SubFolders value it receives.
 */
package app.batch.tasks;

import android.view.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.Fragments.SubFolders;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class PremiumMenuUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
   public final HomeScreen screen;

   public PremiumMenuUpdater(HomeScreen screen) {
      super(1);
      this.screen = screen;
   }

   @Override
   public Unit invoke(Object value) {
      // The argument must be a SubFolders instance; anything else fails this cast.
      SubFolders folders = (SubFolders) value;
      Integer folderId = folders.folderId;
      MenuItem item;
      boolean visible;
      // The premium entry is only offered in the top-level folder to users without a subscription
      if (folderId == null || folderId.intValue() != 0) {
         item = this.screen.getMenuMain().findItem(R.id.action_premium);
         visible = false;
      } else {
         item = this.screen.getMenuMain().findItem(R.id.action_premium);
         visible = !this.screen.getFolderViewModel().isDatabaseEmpty();
      }

      item.setVisible(visible);
      return Unit.INSTANCE;
   }
}
