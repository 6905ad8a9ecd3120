/*
 * Contract for a named digest that writes its output into a buffer.
 */
package com.solretix.a;

public interface Digest {
    int e(byte[] output);

    int a();

    void d(int value, byte[] buffer);

    String getAlgorithmName();
}
