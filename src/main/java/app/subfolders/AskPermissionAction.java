/*
 * Sets up a ListenerHolder so that a RequestPermissionAction runs when the holder finishes,
 * passing on the captured HomeScreen and request code. invoke only registers that callback; the
 * toast and the intent launch happen later, in RequestPermissionAction.
 */
package app.subfolders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ads.ListenerHolder;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

public final class AskPermissionAction extends Lambda<Unit> implements Function1<ListenerHolder, Unit> {
  /**
   * Passed through unchanged to RequestPermissionAction, which forwards it to
   * IntentFactory.createIntent.
   */
  public final int $code;
  public final HomeScreen $this_handleDeleteFolder;
  
  public AskPermissionAction(HomeScreen paramHomeScreen, int paramInt) {
    super(1);
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.$code = paramInt;
  }
  
  @Override
  public Unit invoke(ListenerHolder paramObject) {
    ListenerHolder paramListenerHolder = (ListenerHolder) paramObject;
    // A null holder fails here with an exception, before any finish callback is set.
    Intrinsics.checkNotNullParameter(paramListenerHolder, "$this$AskPermission");
    paramListenerHolder.setFinishCallback(new RequestPermissionAction($this_handleDeleteFolder, $code));
    return Unit.INSTANCE;
  }
}
