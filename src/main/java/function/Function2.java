/*
 * Function type that takes two arguments and returns R, extending db.a_2.
 */
package function;

public interface Function2<P1, P2, R> extends db.a_2<R> {
    R invoke(P1 p1, P2 p2);
}
