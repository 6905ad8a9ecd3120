/*
 * Lists nine arrears states, with UNDEFINED first at ordinal 0 and OVER_LIMIT last at 8. ENTRIES
 * keeps them in declaration order, so inserting a constant shifts every later ordinal.
 */
package uk.co.ralvavio.nbrownapp.auth.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArrearsStatus {
    UNDEFINED,
    NO_ARREARS,
    FULL_CASH_ONLY,
    WRITTEN_OFF,
    LATE_ARREARS,
    NO_PAYMENTS,
    LOW_NUM_PAYMENTS_MISSED,
    EARLY_ARREARS,
    OVER_LIMIT;
    
    private static final EnumEntries<ArrearsStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
