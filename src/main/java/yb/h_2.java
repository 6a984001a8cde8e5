/*
 * Holds a block taking a collector and continuation, stored after an unchecked cast that widens
 * its generic bounds.
 */
package yb;

import db.Unit;

import fb.Continuation;

import function.Function2;

public final class h_2<T> extends a_2<T> {

    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> n;

    public h_2(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.n = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) block;
    }

}
