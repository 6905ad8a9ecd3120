package app.errors;

import androidx.compose.foundation.text.d3_2;

import enums.EnumEntries;

/**
 * Severity of generic errors.
 */
public enum Severity {
    DEBUG,
    WARNING,
    ERROR;

    /**
     * $ENTRIES follows declaration order: DEBUG, WARNING, ERROR, with ordinals 0, 1 and 2.
     */
    private static final EnumEntries $ENTRIES = d3_2.x1(values());
}
