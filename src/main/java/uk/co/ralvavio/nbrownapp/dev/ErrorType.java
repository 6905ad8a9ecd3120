/*
 * Error kinds the test tools can pick from; the settings start at No.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum ErrorType {
    No,
    GeneralError,
    NetworkError,
    UnauthorizeError;

    private static final kotlin.enums.EnumEntries<ErrorType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
