/*
 * Yes plus two NO_ variants; $ENTRIES lists all three in declaration order.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum SyncStatus {
    Yes,
    NO_SYNCNORMAL,
    NO_SYNCFAIL;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
