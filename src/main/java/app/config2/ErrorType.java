package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * No is declared first, so it holds ordinal 0 of the four.
 */
public enum ErrorType {
    No,
    GeneralError,
    NetworkError,
    UnauthorizeError;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
