/*
 * Stream of values that collect delivers to a collector, in continuation-passing form.
 */
package yb;

import db.Unit;

import fb.Continuation;

public interface Flow<T> {

    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);

}
