/*
 * Routes permission-request results to two optional Kotlin callbacks that callers set beforehand:
 * a denial goes to attachCallback and a grant goes to finishCallback. The blocked cases only defer
 * to the base handler.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;

import com.nabinbhandari.android.permissions.PermissionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListenerHolder extends PermissionHandler {
    /**
     * Receives the context and the list of denied permissions; while null, a denial reaches only
     * the base handler.
     */
    public Function2<? super Context, ? super ArrayList<String>, Unit> attachCallback;
    public Function0<Unit> finishCallback;


    public final void setAttachCallback(Function2<? super Context, ? super ArrayList<String>, Unit> callback) {
        this.attachCallback = callback;
    }

    public final void setFinishCallback(Function0<Unit> callback) {
        this.finishCallback = callback;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> attachedIds) {
        if (this.attachCallback != null) {
            // The callback runs before the base handler's own denial handling.
            this.attachCallback.invoke(context, attachedIds);
        }
        super.onDenied(context, attachedIds);
    }

    @Override
    public boolean onBlocked(Context context, ArrayList<String> idsToAttach) {
        // Whatever the base call decides is ignored; this override reports false in every case.
        super.onBlocked(context, idsToAttach);
        return false;
    }

    @Override
    public void onGranted() {
        // The base onGranted is not called, so a null finishCallback makes a grant a no-op.
        if (this.finishCallback != null) {
            this.finishCallback.invoke();
        }
    }

    @Override
    public void onJustBlocked(Context context, ArrayList<String> attachedIds, ArrayList<String> idsToDetach) {
        super.onJustBlocked(context, attachedIds, idsToDetach);
    }
}
