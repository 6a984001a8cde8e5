package crypto.cbc;

import ciphers.BlockEngine;
import ciphers.BufferLengthException;
import ciphers.CipherConfig;

import params.IvParams;

/**
 * implements Cipher-Block-Chaining (CBC) mode on top of a simple cipher.
 */
public  class CbcCipher
        implements BlockEngine
{
    /**
     * IV keeps the initial vector for reset. cbcV is the running chaining value. cbcNextV buffers
     * the incoming ciphertext while decrypting.
     */
    public byte[]      IV;
    public byte[]      cbcV;
    public byte[]      cbcNextV;

    public int         blockSize;
    public BlockEngine cipher = null;
    public boolean     encrypting;

    /**
     * Basic constructor.
     *
     * @param cipher the block cipher to be used as the basis of chaining.
     */
    public CbcCipher(
            BlockEngine cipher)
    {
        this.cipher = cipher;
        // The chaining always works on 16-byte blocks, whatever the underlying cipher reports. The
        // underlying cipher must also use 16-byte blocks.
        this.blockSize = 16;

        this.IV = new byte[blockSize];
        this.cbcV = new byte[blockSize];
        this.cbcNextV = new byte[blockSize];
    }

    /**
     * return the block size of the underlying cipher.
     *
     * @return the block size of the underlying cipher.
     */
    @Override
    public int getBlockSize(){
        return cipher.getBlockSize();
    }


    /**
     * Initialise the cipher and, possibly, the initialisation vector (IV).
     *
     * @param encrypting if true the cipher is initialised for
     *  encryption, if false for decryption.
     * @param parameters the key and other data required by the cipher.
     */
    @Override
    public void init(
            boolean             encrypting,
            CipherConfig parameters)
    {
        this.encrypting = encrypting;

        // note: we may be over-riding an existing IV
        if (parameters instanceof IvParams)
        {
            IvParams ivParam = (IvParams)parameters;
            byte[]              iv = ivParam.iv;

            // The IV must be exactly 16 bytes long.
            if (iv.length != blockSize)
            {
                throw new IllegalArgumentException("initialisation vector must be the same length as block size");
            }

            System.arraycopy(iv, 0, IV, 0, iv.length);

            // Reset copies the new IV into cbcV, so the chain restarts from it. Without IvParams
            // the previously stored IV is reused.
            reset();

            // The underlying cipher receives the inner parameters, not the IV wrapper.
            cipher.init(encrypting, ivParam.parameters);
        }
        else
        {
            reset();

            cipher.init(encrypting, parameters);
        }
    }

    /**
     * Process one block of input from the array in and write it to
     * the out array.
     *
     * @param in the array containing the input data.
     * @param inOff offset into the in array the data starts at.
     * @param out the array the output data will be copied into.
     * @param outOff the offset into the out array the output will start at.
     * @return the number of bytes processed and produced.
     */
    @Override
    public int processBlock(
            byte[]      in,
            int         inOff,
            byte[]      out,
            int         outOff)
    {
        // Processes exactly one 16-byte block. The output array must have 16 bytes free from
        // outOff.
        int         result = 0;

        if (encrypting)
        {
            if (blockSize + inOff > in.length)
            {
                throw new BufferLengthException("input buffer too short");
            }

            /*
            * XOR the cbcV and the input,
            * then encrypt the cbcV
            */
            for (int i = 0; i < blockSize; i++)
            {
                // cbcV is XORed in place with the plaintext. It then becomes this block's
                // ciphertext, which chains into the next block.
                cbcV[i] ^= in[inOff + i];
            }

            result = cipher.processBlock(cbcV, 0, out, outOff);

            /*
            * copy ciphertext to cbcV
            */
            System.arraycopy(out, outOff, cbcV, 0, cbcV.length);
        }
        else
        {
            if (blockSize + inOff > in.length)
            {
                throw new BufferLengthException("input buffer too short");
            }

            /*
            * copy in to cbcNextV
            */
            System.arraycopy(in, inOff, cbcNextV, 0, blockSize);

            result = cipher.processBlock(in, inOff, out, outOff);

            /*
            * XOR the cbcV and the output
            */
            for (int i = 0; i < blockSize; i++)
            {
                out[outOff + i] ^= cbcV[i];
            }

            /*
            * swap the back up buffer into next position
            */
            byte[] tmp;

            // Swapping the buffers avoids another copy. The saved ciphertext becomes the chaining
            // value for the next block.
            tmp = cbcV;
            cbcV = cbcNextV;
            cbcNextV = tmp;
        }

        return result;
    }

    /**
     * Reset the chaining vector back to the IV and reset the underlying
     * cipher.
     */
    @Override
    public void reset()
    {
        // Restarts the chain from the stored IV.
        System.arraycopy(IV, 0, cbcV, 0, IV.length);

        cipher.reset();
    }

}
