package app.batch.tasks;

import filelist.FileListController;
import function.Function0;
import lambda.Lambda;
import lang.Unit;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

public final class HomeRefreshReset extends Lambda implements Function0 {
   public final HomeScreen screen;

   public HomeRefreshReset(HomeScreen screen) {
      super(0);
      this.screen = screen;
   }

   @Override
   public Object invoke() {
      // Stops the refresh indicator; does nothing if the listener is not yet set.
      FileListController listener = this.screen.folderListener;
      if (listener != null) {
         listener.setRefreshing(false);
      }

      return Unit.INSTANCE;
   }
}
