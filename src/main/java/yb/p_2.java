/*
 * Collector whose every emit call ends by throwing NullPointerException through throw null.
 */
package yb;

import db.Unit;

import fb.Continuation;

public final class p_2 implements FlowCollector<Object> {
    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {

        throw null;
    }
}
