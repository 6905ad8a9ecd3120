package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Yes is declared first, unlike Flag, so the two enums' ordinals are reversed.
 */
public enum Answer {
    Yes,
    No;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
