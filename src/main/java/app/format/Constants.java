/*
 * Holds one int, ZERO, which is assigned 0 when the class initialises.
 */
package app.format;

public final class Constants {

    public static final int ZERO;

    static {
        ZERO = 0;
        new Constants();
    }

    private Constants() {
    }
}
