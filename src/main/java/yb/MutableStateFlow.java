/*
 * State flow whose current value can be read and replaced, and that also accepts emissions.
 */
package yb;

public interface MutableStateFlow<T> extends StateFlow<T>, MutableSharedFlow<T> {
    @Override
    T getValue();
    void setValue(T t);
}
