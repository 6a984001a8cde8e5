/*
 * Function type that takes no arguments and returns R, extending db.a_2.
 */
package function;

public interface Function0<R> extends db.a_2<R> {
    R invoke();
}
