/*
 * Receiver of stream values; emit takes one value in continuation-passing form.
 */
package yb;

import db.Unit;

import fb.Continuation;

public interface FlowCollector<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
