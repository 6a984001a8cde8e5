/*
 * Function type that takes three arguments and returns R, extending db.a_2.
 */
package function;

public interface Function3<P1, P2, P3, R> extends db.a_2<R> {
    R invoke (P1 p1, P2 p2, P3 p3);
}
