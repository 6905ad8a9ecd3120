/*
 * Lists the five agreement states from NOT_TAKEN to REMOVED, kept in ENTRIES in declaration order,
 * so their ordinals run from 0 to 4.
 */
package uk.co.ralvavio.nbrownapp.auth.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgreementStatus {
    NOT_TAKEN,
    PROVISIONAL,
    ACTIVE,
    ENDED,
    REMOVED;
    
    private static final EnumEntries<AgreementStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
