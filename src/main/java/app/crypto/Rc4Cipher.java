/*
 * Implements the RC4 stream cipher. setKey or scheduleKey fills the 256-entry permutation and
 * resets both indices, and transform then XORs input bytes with the keystream into outBuf. The
 * permutation and indices are shared mutable state, so a key must be scheduled before transform,
 * and each later transform call continues the same keystream instead of restarting it.
 */
package app.crypto;

public class Rc4Cipher {
    public byte[] state = new byte[256];
    public int index = 0;
    public int secondIndex = 0;

    public Rc4Cipher() {
    }

    public void transform(byte[] inBuf, int offset, int length, byte[] outBuf, int outputOffset) {
        int outIndex = outputOffset;
        for (int i = offset; i < (offset + length); i++) {
            this.index = 0xff & (this.index + 1);
            // Bytes are signed, but masking with 0xff keeps the sum mod 256: index 3 plus a stored
            // -1 (255) gives 2.
            this.secondIndex = 0xff & (this.secondIndex + this.state[this.index]);

            byte temp = this.state[this.index];
            this.state[this.index] = this.state[this.secondIndex];
            this.state[this.secondIndex] = temp;

            outBuf[outIndex++] = (byte) (inBuf[i] ^
                    this.state[0xff & (this.state[this.index] + this.state[this.secondIndex])]);
        }
    }

    public void setKey(byte[] key) {
        this.scheduleKey(key, 0, key.length);
    }

    public void scheduleKey(byte[] key, int startIndex, int endIndex) {
        for (int i = 0; i < 256; i++) {
            state[i] = (byte) i;
        }

        index = 0;
        secondIndex = 0;

        int k = 0;
        int j = 0;
        for (int i = 0; i < 256; i++) {

            int keyIndex = k + startIndex;
            int s = this.state[i];

            j = (byte) (j + s + key[keyIndex]);
            j &= 0xff;

            this.state[i] = this.state[j];
            this.state[j] = (byte) s;
            k++;
            // Key bytes are read from key[startIndex + k], so endIndex acts as a length; an empty
            // key throws on the first read.
            k %= endIndex;
        }
    }

}
