package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Ordinals are Test 0, Live 1, Automation 2; appending keeps existing ordinals stable.
 */
public enum RunMode {
    Test,
    Live,
    Automation;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
