/*
 * Holds a zero constant; its static block builds a ConcurrentHashMap and discards it.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapHolder {
    public static final int INITIAL_VALUE = 0;

    static {
        new ConcurrentHashMap<>();
    }
}
