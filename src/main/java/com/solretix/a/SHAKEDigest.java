/*
 * SHAKE extendable-output hash built on KeccakDigest. It accepts only the 128- and 256-bit
 * strengths and reports its name as SHAKE followed by the stored strength.
 */
package com.solretix.a;

public final class SHAKEDigest extends KeccakDigest implements ExtendableOutput {
    public SHAKEDigest() {
        this(128);
    }

    public SHAKEDigest(int bitLength) {
        super(checkBitLength(bitLength));
    }

    // Only 128 and 256 bit variants are allowed.
    private static int checkBitLength(int bitLength) {
        if (bitLength == 128 || bitLength == 256) {
            return bitLength;
        }
        throw new IllegalArgumentException("'bitLength' " + bitLength + " not supported for SHAKE");
    }

    @Override
    public final String getAlgorithmName() {
        StringBuilder sb = new StringBuilder("SHAKE");
        sb.append(this.e);
        return sb.toString();
    }

    @Override
    public final int e(byte[] output) {
        int length = a();
        // The f flag guards g, so g runs only when f is still false.
        if (!this.f) {
            g();
        }
        // The byte count from a() is shifted left by 3 to give bits, so 32 bytes become 256.
        b(((long) length) << 3, output);
        h(this.e);
        return length;
    }
}
