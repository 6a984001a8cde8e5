package app.subfolders;

import ads.ListenerHolder;
import lite.fast.scanner.pdf.reader.ui.HomeScreen;

public final class AskPermissionAction extends mb.j_2 implements lb.l_2 {
  public final int $code;
  public final HomeScreen $this_handleDeleteFolder;
  
  public AskPermissionAction(HomeScreen paramHomeScreen, int paramInt) {
    super(1);
    this.$this_handleDeleteFolder = paramHomeScreen;
    this.$code = paramInt;
  }
  
  @Override
  public Object m(Object paramObject) {
    ListenerHolder paramListenerHolder = (ListenerHolder) paramObject;
    p4.d_2.i(paramListenerHolder, "$this$AskPermission");
    // RequestPermissionAction is only registered here. It runs later, when the holder finishes,
    // not inside this call.
    paramListenerHolder.setFinishCallback(new RequestPermissionAction($this_handleDeleteFolder, $code));
    return db.i_2.a;
  }
}
