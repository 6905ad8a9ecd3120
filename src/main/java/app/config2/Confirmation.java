package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Upper-case names, so valueOf("Yes") throws here though Answer accepts it.
 */
public enum Confirmation {
    YES,
    NO;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
