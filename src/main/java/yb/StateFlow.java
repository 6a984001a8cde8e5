/*
 * Shared flow that also exposes a current value through getValue.
 */
package yb;

public interface StateFlow<T> extends SharedFlow<T> {
    T getValue();
}
