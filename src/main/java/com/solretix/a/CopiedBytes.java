/*
 * Holds its own copy of the given bytes in data; a null array fails at bytes.length.
 */
package com.solretix.a;

public final class CopiedBytes implements ByteSource {
    public byte[] data;

    public CopiedBytes(byte[] bytes) {
        this(bytes, bytes.length);
    }

    private CopiedBytes(byte[] bytes, int length) {
        this.data = new byte[length];
        System.arraycopy(bytes, 0, this.data, 0, length);
    }
}
