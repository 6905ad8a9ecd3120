package uk.co.ralvavio.nbrownapp.dev;

import androidx.compose.foundation.text.d3_2;

/**
 * No is declared first, with ordinal 0, and it is the default in TestToolsSettings.
 */
public enum ErrorType {
    No,
    GeneralError,
    NetworkError,
    UnauthorizeError;

    private static final fk.a_2 $ENTRIES = d3_2.x1(values());
}
