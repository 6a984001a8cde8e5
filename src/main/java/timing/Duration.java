/*
 * An empty type that implements Comparable over itself and has no fields to compare.
 */
package timing;

public final class Duration implements Comparable<Duration> {

    @Override
    public int compareTo(Duration other) {
        return 0;
    }
}
