/*
 * Turns a byte array into hex text as bytes, looking up each nibble in the shared HexAlphabet
 * table. The output is twice the input length, and empty input gives an empty array.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.encoders.HexAlphabet;

public class HexEncoder {
    public static final HexAlphabet codec = new HexAlphabet();

    public static byte[] encodeHex(
            byte[]  data)
    {
        int     len = data.length;
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try
        {
            OutputStream out = bOut;
            // two characters per byte: high nibble first, then low nibble
            for (int i = 0; i < len; i++)
            {
                // Masking lifts negative bytes into the range 0 to 255, so -1 becomes 255 and
                // indexes table entries 15 and 15.
                int v = data[i] & 0xff;
                out.write(((byte[]) codec.encodingTable)[v >>> 4]);
                out.write(((byte[]) codec.encodingTable)[v & 0xf]);
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("exception encoding Hex string: " + e);
        }

        return bOut.toByteArray();
    }
}
