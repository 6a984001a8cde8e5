/*
 * Shared flow that can be written to; tryEmit reports success without a continuation.
 */
package yb;

public interface MutableSharedFlow<T> extends SharedFlow<T>, FlowCollector<T> {
    boolean tryEmit(T t);
}
