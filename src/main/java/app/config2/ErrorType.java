/*
 * Four constants with No first at ordinal 0, then three error kinds; $ENTRIES lists all four.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum ErrorType {
    No,
    GeneralError,
    NetworkError,
    UnauthorizeError;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
