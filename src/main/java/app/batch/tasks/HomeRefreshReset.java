package app.batch.tasks;

import app.listeners.FileListController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

public final class HomeRefreshReset extends Lambda<Unit> implements Function0<Unit> {
   public final HomeScreen screen;

   public HomeRefreshReset(HomeScreen screen) {
      super(0);
      this.screen = screen;
   }

   @Override
   public Unit invoke() {
      // Opens the camera for the current folder once the permissions are granted; does nothing if
      // the listener is not yet set.
      FileListController listener = this.screen.folderListener;
      if (listener != null) {
         listener.openCamera(false);
      }

      return Unit.INSTANCE;
   }
}
