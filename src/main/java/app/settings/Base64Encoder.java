/*
 * Encodes a byte array as Base64 text and keeps it in the content field of this settings map.
 * encode first works out the output size so that oversized input fails before any encoding. It
 * then drains the codec's buffer into a new array and turns that into a string. The copy methods
 * all route through super.copy().
 */
package app.settings;

import java.nio.charset.Charset;

public final class Base64Encoder extends Base64Base {

    @JsonKey
    private ContentSource source;

    @JsonKey
    private String content;

    @Override
    public final Base64Base set(final String name, final Object value) {
		super.set(name, value);
		return this;
	}

	
    public final Base64Encoder encode(final byte[] array) {
        byte[] inputBytes = array;
        if (inputBytes != null && inputBytes.length != 0) {
            Base64Codec codec = new Base64Codec(0, Base64Codec.LINE_SEPARATOR, true);
            // Each 3 input bytes, rounded up, give 4 output chars: 10 bytes give (10+2)/3 = 4
            // groups, so 16 chars.
            long length = (long) ((inputBytes.length + 3 - 1) / 3) * 4;
            int lineLength = codec.lineLength;
            if (lineLength > 0) {
                long lineLengthLong = lineLength;
                // With a positive line length, one separator per started line is added to the
                // estimate.
                length += (lineLengthLong + length - 1L) / lineLengthLong * codec.separatorLength;
            }
            if (length > 2147483647L) {
                throw new IllegalArgumentException("Input array too big, the output array would be bigger (" + length
                        + ") than the specified maximum size of 2147483647");
            }
            if (inputBytes.length != 0) {
                CodecContext context = new CodecContext();
                codec.encode(inputBytes, 0, inputBytes.length, context);
                // A second call with length -1 follows the data call before any output is read.
                codec.encode(inputBytes, 0, -1, context);
                int available = context.pos - context.readPos;
                byte[] output = new byte[available];
                if (context.buffer != null) {
                    int count = Math.min(available, available);
                    System.arraycopy(context.buffer, context.readPos, output, 0, count);
                    if ((context.readPos += count) >= context.pos) {
                        context.buffer = null;
                    }
                }
                inputBytes = output;
            }
        }
        Charset charset = Charsets.DEFAULT;
		// Null input leaves content null. Empty input skips encoding and is stored as a string
		// built from zero bytes.
		this.content = ((inputBytes != null) ? new String(inputBytes, charset) : null);
        return this;
    }
    
   @Override
   public final DataMap put(final String name, final Object value) {
		super.set(name, value);
		return (Base64Encoder) this;
	}
   
   @Override
   public final Object clone() {
		return (Base64Encoder) super.copy();
	}
   @Override
   public final DataMap duplicate() {
		return (Base64Encoder) this.clone();
	}
    @Override
    public final Base64Base copy() {
		return (Base64Encoder) this.clone();
	}
}
