package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Names are mixed case, so valueOf needs the exact spelling "ExistingLowCredit".
 */
public enum CustomerType {
    New,
    ExistingLowCredit,
    ExistingHighCredit;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
