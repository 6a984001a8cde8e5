/*
 * Finishes a block-cipher operation with PKCS#7 padding, where every pad byte holds the pad
 * length. buffer and bufferOffset are public and must be filled by the caller, and encrypting
 * picks the direction. doFinal either pads and encrypts the final block, or decrypts it and checks
 * and strips the padding. Every outcome, including thrown errors, ends with reset clearing the
 * buffer and the cipher.
 */
package app.crypto.padding;

import java.util.Objects;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;

import z.e_2;

import crypto.cbc.CbcCipher;

public class PaddedBlockCipher {
    public boolean encrypting;
    public byte[] buffer;
    public int bufferOffset;
    public e_2 padding;
    public BlockCipher cipher;

    public PaddedBlockCipher(BlockCipher cipher) {
        padding = new e_2();
        this.cipher = cipher;
        // Sizes the buffer through a cast to CbcCipher, so the constructor needs a CbcCipher
        // instance.
        buffer = new byte[((CbcCipher)cipher).getBlockSize()];
        bufferOffset = 0;
    }


    public int doFinal(byte[] out, int outOff) throws InvalidCipherTextException {
        int blockSize = cipher.getBlockSize();

        if (encrypting) {
            int resultLen = 0;
            // A full buffered block is encrypted first, and a whole block of padding follows. That
            // needs two blocks of room past outOff; with a 16-byte block and outOff 0, out must
            // hold at least 32 bytes.
            if (bufferOffset == blockSize) {
                if ((outOff + 2 * blockSize) > out.length) {
                    reset();
                    throw new DataLengthException("output buffer too short");
                }

                resultLen = cipher.processBlock(buffer, 0, out, outOff);
                bufferOffset = 0;
            }

            // Fill the rest of the block with bytes holding the pad length.
            Objects.requireNonNull(padding);
            // With a 16-byte block and bufferOffset 10, bytes 10 to 15 become 6. After a full
            // block was flushed, bufferOffset is 0 and all 16 bytes become 16.
            byte code = (byte) (buffer.length - bufferOffset);
            for (int i = bufferOffset; i < buffer.length; i++) {
                buffer[i] = code;
            }

            resultLen += cipher.processBlock(buffer, 0, out, outOff + resultLen);
            // Clears the buffer and the cipher so the next message starts from empty state.
            reset();

            return resultLen;
        } else {
            // Decryption needs exactly one full block buffered, and anything shorter throws after
            // the reset.
            if (bufferOffset == blockSize) {
                // Decrypts in place, overwriting the ciphertext in the buffer.
                int length = cipher.processBlock(buffer, 0, buffer, 0);
                bufferOffset = 0;


                try {
                    // The last byte gives the pad length; every pad byte must repeat it.
                    Objects.requireNonNull(padding);
                    // The count must lie in 1 to blockSize. For a 16-byte block ending in 4, the
                    // last four bytes must each be 4, and 12 bytes are copied to out.
                    int count = buffer[buffer.length - 1] & 0xff;
                    if (count > buffer.length || count == 0) {
                        throw new InvalidCipherTextException("pad block corrupted");
                    }
                    for (int i = 1; i <= count; i++) {
                        if (buffer[buffer.length - i] != count) {
                            throw new InvalidCipherTextException("pad block corrupted");
                        }
                    }
                    int resultLen = length - count;
                    System.arraycopy(buffer, 0, out, outOff, resultLen);
                    return resultLen;
                } finally {
                    // Runs on success and on a corrupt pad alike, so decrypted bytes never stay in
                    // the buffer.
                    reset();
                }
            } else {
                reset();
                throw new DataLengthException("last block incomplete in decryption");
            }
        }
    }


    /**
     * Zeroes every byte so an earlier block's data cannot leak into later padding.
     */
    public void reset() {
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        bufferOffset = 0;
        cipher.reset();
    }


    /**
     * Counts the bytes that fill whole blocks while holding back at least one byte. With a 16-byte
     * block and bufferOffset 4, available 28 gives total 32 and returns 16, keeping a full block;
     * available 30 gives 34 and returns 32.
     */
    public int getBlockAlignedLength(int available) {
        int total = available + bufferOffset;
        int leftOver = total % buffer.length;

        if (leftOver == 0) {
            return total - buffer.length;
        }

        return total - leftOver;
    }
}
