/*
 * Per-collector slot for j_2 flows, where a of -1 means free. a claims the slot only when it is
 * free, taking the flow's u index and lowering v to it. b frees the slot and returns what w yields
 * for the old index.
 */
package yb;

import db.Unit;

import fb.Continuation;

public final class k_2 extends zb.b_2 {
    public long a = -1;

    public Continuation<? super Unit> b;

    @Override
    public Continuation[] b(Object obj) {
        j_2 flow = (j_2) obj;
        long index = this.a;
        this.a = -1L;
        this.b = null;
        return flow.w(index);
    }

    @Override
    public boolean a(Object obj) {
        j_2 flow = (j_2) obj;
        if (a >= 0) {
            return false;
        }
        long index = flow.u;
        if (index < flow.v) {
            flow.v = index;
        }
        a = index;
        return true;
    }
}
