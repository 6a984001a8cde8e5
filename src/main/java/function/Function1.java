/*
 * Function type that takes one argument and returns R, extending db.a_2.
 */
package function;

public interface Function1<P1, R> extends db.a_2<R> {
    R invoke(P1 p1);
}
