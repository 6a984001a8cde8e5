/*
 * A single shared instance that records System.nanoTime() in startNanos once, when the class is
 * initialized.
 */
package timing;

public final class MonotonicTimeSource {

    @Override
    public String toString() {
        return "TimeSource(System.nanoTime())";
    }

    public static final MonotonicTimeSource instance;
    static {
        instance = new MonotonicTimeSource();
    }

    public static final long startNanos = System.nanoTime();
}
