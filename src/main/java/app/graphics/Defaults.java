/*
 * Holds the constant DEFAULT_VALUE, set to 0 once when the class loads.
 */
package app.graphics;

public final class Defaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }

    private Defaults() {}
}
