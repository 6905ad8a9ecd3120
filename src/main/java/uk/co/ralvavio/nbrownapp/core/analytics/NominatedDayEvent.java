package uk.co.ralvavio.nbrownapp.core.analytics;

import androidx.compose.foundation.text.d3_2;

/**
 * Separate strings for a first date choice and a later amendment of that date.
 */
public enum NominatedDayEvent {
    NOMINATED_DAY_SELECTION("Nominated Day - Date Selection"),
    NOMINATED_DAY_AMEND("Nominated Day - Date Amend Selection");

    private final String value;
    private static final fk.a_2 $ENTRIES = d3_2.x1(values());

    NominatedDayEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
