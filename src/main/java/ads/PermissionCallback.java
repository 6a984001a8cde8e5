package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

public final class PermissionCallback extends android.support.v4.media.b_2 {

    public final ListenerHolder state;

    /**
     * State is not null-checked here. The requireNonNull calls below throw only when a callback
     * runs.
     */
    public PermissionCallback(ListenerHolder listenerHolder) {
        this.state = listenerHolder;
    }

    // Permission denied: forwards to the denied listener when one is set
    @Override
    public void l(Context context, ArrayList<String> arrayList) {
        lb.p_2 deniedPermission = this.state.DeniedPermission;
        if (deniedPermission != null) {
            // The denied listener runs before the superclass handling.
            deniedPermission.l(context, arrayList);
        }
        super.l(context, arrayList);
    }

    @Override
    public boolean k(Context context, ArrayList<String> arrayList) {
        Objects.requireNonNull(this.state);
        super.k(context, arrayList);
        // Always returns false, whatever the superclass does.
        return false;
    }

    @Override
    public void s(Context context, ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        Objects.requireNonNull(this.state);
        super.s(context, arrayList, arrayList2);
    }

    // Permission granted: forwards to the grant listener when one is set
    @Override
    public void q() {
        lb.a_2<db.i_2> grantPermission = this.state.GrantPermission;
        if (grantPermission != null) {
            grantPermission.d();
        }
    }
}
