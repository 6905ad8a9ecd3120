/*
 * Turns a base message into the formatted message of an exception.
 */
package exception;

public interface ExceptionFormatter {
    String getFormattedExceptionMessage(String baseMessage);
}
