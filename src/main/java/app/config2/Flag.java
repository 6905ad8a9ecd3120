package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * No is ordinal 0 and Yes is 1, the opposite of Answer.
 */
public enum Flag {
    No,
    Yes;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
