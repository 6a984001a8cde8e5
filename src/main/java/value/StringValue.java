/*
 * Immutable Value that wraps a single string and compares instances by that string.
 */
package value;

public final class StringValue implements Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StringValue)) {
            return false;
        } else {
            StringValue stringValue = (StringValue) obj;
            return p4.d_2.a(this.value, stringValue.value);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped string directly, so a null value makes this throw
        // NullPointerException.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Returns the raw wrapped string with no extra text.
        return this.value;
    }

}
