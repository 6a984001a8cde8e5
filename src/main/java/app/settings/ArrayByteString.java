/*
 * Wraps a byte array as a ByteStringBase whose bytes start at offset(), which is zero here but may
 * be overridden. Hashing, equality, UTF-8 checking, string decoding and slicing all add offset()
 * to their indexes. substring hands the same array to a SlicedByteString instead of copying it.
 */
package app.settings;

import java.nio.charset.Charset;
import java.util.Objects;

public class ArrayByteString extends ByteStringBase {
	
    /**
     * Stored as passed, so later writes to the caller's array show through this string.
     */
    public final byte[] bytes;

    public ArrayByteString(byte[] arr) {
        Objects.requireNonNull(arr);
        this.bytes = arr;
    }

    /**
     * Folds length bytes, starting at offset() plus offset, into code with a multiply-by-31 step.
     * For code 1 and bytes 2 and 3, the result is 1*31+2 = 33, then 33*31+3 = 1026.
     */
    @Override
    public final int partialHash(int code, int offset, int length) {
    	
        final byte[] bytes = this.bytes;
        final int start = this.offset() + offset;
        final Charset charset = ProtoInternal.CHARSET;
        for (int i = start; i < start + length; i++) {
            code = code * 31 + bytes[i];
        }
        
        return code;
    }

    @Override
    public final void writeTo(android.support.v4.media.b_2 output) throws CodedOutput.OutOfSpaceException {
    	
        byte[] arr = this.bytes;
        int start = this.offset();
        int length = this.size();
        ((CodedOutput.ArrayOutput) output).writeRaw(arr, start, length);
    }

    @Override
    public final boolean equals(Object other) {
        int n;
        int b;
        if (other == this) {
            return true;
        }
        // Only other ByteStringBase values can be equal. A different size rules equality out
        // early, and two empty strings are equal.
        if (!(other instanceof ByteStringBase)) {
            return false;
        }
        n = size();
        if (n != ((ByteStringBase)other).size()) {
            return false;
        }
        n = size();
        if (n == 0) {
            return true;
        }
        // Other ByteStringBase kinds are compared by their own equals, with the arguments swapped.
        if (!(other instanceof ArrayByteString)) {
            return other.equals(this);
        }
        final ArrayByteString otherBytes = (ArrayByteString)other;
        n = this.hash;
        b = otherBytes.hash;
        // A zero hash is not taken as evidence, so cached hashes reject only when both are nonzero
        // and differ.
        if (n != 0 && b != 0 && n != b) {
            return false;
        }
        b = this.size();
        if (b > otherBytes.size()) {
            final int n3 = this.size();
            final StringBuilder sb = new StringBuilder(40);
            sb.append("Length too large: ");
            sb.append(b);
            sb.append(n3);
            throw new IllegalArgumentException(sb.toString());
        }
        if (0 + b > otherBytes.size()) {
            final int n4 = otherBytes.size();
            final StringBuilder sb2 = new StringBuilder(59);
            sb2.append("Ran off end of other: ");
            sb2.append(0);
            sb2.append(", ");
            sb2.append(b);
            sb2.append(", ");
            sb2.append(n4);
            throw new IllegalArgumentException(sb2.toString());
        }
        final byte[] bytes = this.bytes;
        final byte[] bytes2 = otherBytes.bytes;
        final int n5 = this.offset() + b;
        boolean b2;
        // Walks both arrays in step from their own offsets and stops at the first differing byte.
        for (int i = this.offset(), j = otherBytes.offset() + 0; i < n5; ++i, ++j) {
            if (bytes[i] != bytes2[j]) {
                b2 = false;
                return b2;
            }
        }
        b2 = true;
        return b2;
    }

    @Override
    public final boolean isValidUtf8() {
        final int offset = this.offset();
        final byte[] bytes = this.bytes;
        final int n = offset;
        final int size = this.size();
        // Checks offset() up to offset()+size(), starting in state 0; the bytes are valid only
        // when the checker ends in state 0.
        return Utf8Checker.PROCESSOR.partialCheck(0, bytes, n, size + n) == 0;
    }

    @Override
    public final String toStringInternal(final Charset charset) {
        return new String(this.bytes, this.offset(), this.size(), charset);
    }
    
    @Override
    public byte byteAt(final int n) {
        return this.bytes[n];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
    
    @Override
    public byte internalByteAt(final int n) {
        return this.bytes[n];
    }

    public int offset() {
        return 0;
    }

    @Override
    public final ByteStringBase substring(final int n, final int n2) {
        final int j = ByteStringBase.checkRange(n, n2, this.size());
        // A zero-length range yields the shared EMPTY value instead of a slice.
        if (j == 0) {
            return ByteStringBase.EMPTY;
        }
        final byte[] bytes = this.bytes;
        final int n3 = this.offset() + n;
        // The slice starts at offset()+n in the same backing array.
        final ByteStringBase result = new SlicedByteString(bytes, n3, j);
        return result;
    }
}
