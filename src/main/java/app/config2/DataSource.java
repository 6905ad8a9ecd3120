package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * valueOf is case-sensitive: "API" parses, while "Api" throws IllegalArgumentException.
 */
public enum DataSource {
    API,
    Mock;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
