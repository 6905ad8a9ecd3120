package app.util4;

/**
 * Utility class for exceptions.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
        // Private constructor
    }

    /**
     * Verifies whether the provided Throwable instance is a checked exception.
     *
     * @param throwable The Throwable to be tested.
     * @throws IllegalArgumentException If the Throwable is null or if it is either a RuntimeException or an Error.
     */
    public static void checkIsChecked(final Throwable throwable) {
        // Null also fails the check, so a null argument throws IllegalArgumentException, not
        // NullPointerException.
        final boolean isChecked = throwable != null
                                  && !(throwable instanceof RuntimeException)
                                  && !(throwable instanceof Error);
        // String.valueOf keeps the message buildable when throwable is null.
        final String message = "Not a checked exception: ".concat(String.valueOf(throwable));
        final Object[] args = {};
        if (!isChecked) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
