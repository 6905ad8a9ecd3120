/*
 * Five ordered cases for where a value lies against a minimum and a maximum, with each bound as
 * its own case.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AmountRange {
    LESS_THAN_MIN,
    MIN,
    BETWEEN_MIN_AND_MAX,
    MAX,
    MORE_THAN_MAX;

    private static final EnumEntries<AmountRange> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
