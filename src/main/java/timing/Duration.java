package timing;

/**
 * Final, so a Duration can only be ordered against other Duration values.
 */
public final class Duration implements Comparable<Duration> {
}
