/*
 * Holds one string constant assigned in a static initializer; the class cannot be instantiated.
 */
package app.network.api;

public final class SecretConstants {

    public static final String SECRET_KEY;

    static {
        SECRET_KEY = "YOUR_SECRET_KEY";
    }

    private SecretConstants() {
    }
}
