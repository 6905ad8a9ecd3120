package app.config2;

import androidx.compose.foundation.text.d3_2;

/**
 * Mixed case: Yes is title case while NO_SYNCNORMAL and NO_SYNCFAIL are upper case.
 */
public enum SyncStatus {
    Yes,
    NO_SYNCNORMAL,
    NO_SYNCFAIL;

    private static final enums.EnumEntries $ENTRIES = d3_2.x1(values());
}
