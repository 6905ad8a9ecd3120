/*
 * Maps a left or right direction to the capitalised label sent in analytics.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum Direction {
    LEFT("Left"),
    RIGHT("Right");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    Direction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
