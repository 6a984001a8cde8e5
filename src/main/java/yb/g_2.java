/*
 * Read-only wrapper around another state flow: collect and getValue delegate to the wrapped flow.
 * The c operation passes this wrapper, the context, the capacity and the overflow setting to
 * v0_2.d.
 */
package yb;

import app.compat.v0_2;

import fb.Continuation;
import fb.CoroutineContext;

import app.eventloop.c1_2;

import xb.d_2;

public final class g_2<T> implements StateFlow<T>, Flow<T>, zb.j_2<T> {
    public final StateFlow<T> n;

    public g_2(StateFlow<? extends T> stateFlow, c1_2 job) {
        this.n = (StateFlow<T>) stateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return n.collect(flowCollector, continuation);
    }

    @Override
    public Flow<T> c(CoroutineContext context, int capacity, d_2 overflow) {
        return v0_2.d(this, context, capacity, overflow);
    }

    @Override
    public T getValue() {
        return n.getValue();
    }
}
