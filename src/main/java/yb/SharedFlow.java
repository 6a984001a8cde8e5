/*
 * Flow subtype that redeclares collect; StateFlow builds on it.
 */
package yb;

import db.Unit;

import fb.Continuation;

public interface SharedFlow<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
