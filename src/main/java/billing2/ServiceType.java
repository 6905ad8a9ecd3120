/*
 * Lists three service kinds with no data; $ENTRIES wraps values() once.
 */
package billing2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ServiceType {
    DS,

    STA,

    NONDS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
