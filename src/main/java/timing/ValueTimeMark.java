/*
 * An immutable time mark that wraps one long reading; equality and hashing depend only on that
 * reading.
 */
package timing;

public final class ValueTimeMark implements TimeMark {

    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueTimeMark && reading == ((ValueTimeMark) other).reading;
    }

    @Override
    public int hashCode() {
        // XORs the high 32 bits into the low 32 before truncating, so a reading of 1L << 32 hashes
        // to 1.
        return (int) (reading ^ reading >>> 32);
    }

    @Override
    public String toString() {
        return "ValueTimeMark(reading=" + reading + ")";
    }
}
