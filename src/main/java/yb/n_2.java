/*
 * Slot for m_2 flows where a null _state means free. a claims it by storing v0_2.p and refuses
 * when it is already taken. b clears it and returns a0_2.o.
 */
package yb;

import app.compat.a0_2;
import app.compat.v0_2;

import fb.Continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class n_2 extends zb.b_2 {
    /**
     * The updater is bound to the field by the name _state, so renaming that field breaks class
     * loading.
     */
    public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(n_2.class, Object.class, "_state");

    public volatile Object _state = null;

    @Override
    public boolean a(Object obj) {
        m_2 flow = (m_2) obj;
        if (_state != null) {
            return false;
        }
        _state = v0_2.p;
        return true;
    }

    @Override
    public Continuation[] b(Object obj) {
        m_2 flow = (m_2) obj;
        _state = null;
        return a0_2.o;
    }
}
