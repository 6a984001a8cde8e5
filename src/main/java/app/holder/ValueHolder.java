/*
 * Wraps one value fixed at construction together with a mutable flag that starts false.
 */
package app.holder;

public class ValueHolder<T> {

    public final T value;
    public boolean flag;
    public ValueHolder(T value){
        this.value = value;
    }

}
