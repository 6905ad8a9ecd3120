/*
 * Lists five marketing opt-in states, ELIGIBLE at ordinal 0 through EXCLUDE at 4, kept in ENTRIES
 * in declaration order.
 */
package uk.co.ralvavio.nbrownapp.auth.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarketingOptInStatus {
    ELIGIBLE,
    OPTED_IN,
    NOT_OPTED_IN,
    OPTED_OUT,
    EXCLUDE;
    
    private static final EnumEntries<MarketingOptInStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
