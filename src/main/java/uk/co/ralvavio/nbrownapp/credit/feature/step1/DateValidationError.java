/*
 * Lists the two date validation failures; $ENTRIES holds a fixed list built from values().
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateValidationError {
    DATE_IN_FUTURE,
    DATE_MORE_THAN_70_YEARS_AGO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
