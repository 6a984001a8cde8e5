package ads;

import android.content.Context;

import java.util.ArrayList;

import core.Unit2;

import function.Action;
import function.BiAction;

/**
 * Forwards attach and finish events to optional callbacks. A callback left null is skipped.
 */
public final class ListenerHolder extends android.support.v4.media.b_2 {
    public BiAction<? super Context, ? super ArrayList<String>, Unit2> attachCallback;
    public Action<Unit2> finishCallback;


    public final void setAttachCallback(BiAction<? super Context, ? super ArrayList<String>, Unit2> callback) {
        this.attachCallback = callback;
    }

    public final void setFinishCallback(Action<Unit2> callback) {
        this.finishCallback = callback;
    }

    @Override
    public void l(Context context, ArrayList<String> attachedIds) {
        // The callback runs before the superclass handling.
        if (this.attachCallback != null) {
            this.attachCallback.invoke(context, attachedIds);
        }
        super.l(context, attachedIds);
    }

    @Override
    public boolean k(Context context, ArrayList<String> idsToAttach) {
        // Returns false whatever the superclass returns.
        super.k(context, idsToAttach);
        return false;
    }

    /**
     * Does not call the superclass.
     */
    @Override
    public void q() {
        if (this.finishCallback != null) {
            this.finishCallback.invoke();
        }
    }

    @Override
    public void s(Context context, ArrayList<String> attachedIds, ArrayList<String> idsToDetach) {
        super.s(context, attachedIds, idsToDetach);
    }
}
