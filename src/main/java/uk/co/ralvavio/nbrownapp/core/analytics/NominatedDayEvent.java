/*
 * Maps nominated-day date actions to analytics labels. A first selection and a later amendment
 * send different strings.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum NominatedDayEvent {
    NOMINATED_DAY_SELECTION("Nominated Day - Date Selection"),
    NOMINATED_DAY_AMEND("Nominated Day - Date Amend Selection");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    NominatedDayEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
