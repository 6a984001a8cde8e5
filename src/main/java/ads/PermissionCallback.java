/*
 * Adapts the Permissions library's result callbacks to the listeners a caller stored in a
 * ListenerHolder through NativeAdBinder.checkPermissions. Only the denied and granted results
 * reach those listeners; the blocked paths fall through to the base handler.
 */
package ads;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionCallback extends PermissionHandler {

    /**
     * Filled by the caller's block before the check starts; its fields are read only when a result
     * arrives.
     */
    public final ListenerHolder state;

    public PermissionCallback(ListenerHolder listenerHolder) {
        this.state = listenerHolder;
    }

    // Permission denied: forwards to the denied listener when one is set
    @Override
    public void onDenied(Context context, ArrayList<String> arrayList) {
        // Receives the context and the list of denied permissions; the base handler still runs
        // afterward.
        Function2 deniedPermission = this.state.attachCallback;
        if (deniedPermission != null) {
            deniedPermission.invoke(context, arrayList);
        }
        super.onDenied(context, arrayList);
    }

    @Override
    public boolean onBlocked(Context context, ArrayList<String> arrayList) {
        // Throws NullPointerException when no holder was given; the holder's listeners are not
        // consulted on this path.
        Objects.requireNonNull(this.state);
        super.onBlocked(context, arrayList);
        return false;
    }

    @Override
    public void onJustBlocked(Context context, ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        Objects.requireNonNull(this.state);
        super.onJustBlocked(context, arrayList, arrayList2);
    }

    // Permission granted: forwards to the grant listener when one is set
    @Override
    public void onGranted() {
        // Runs only when every requested permission is granted; the base handler is not called
        // here.
        Function0<Unit> grantPermission = this.state.finishCallback;
        if (grantPermission != null) {
            grantPermission.invoke();
        }
    }
}
