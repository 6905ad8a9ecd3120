/*
 * Maps each card choice to a fixed text label. getValue returns that label for analytics events.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum CardSelection {
    ADD_NEW_CARD("Add New Card"),
    SELECT_EXISTING_CARD("Select Existing Card");

    private final String value;
    /**
     * $ENTRIES lists the constants in declaration order, built once from values().
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    CardSelection(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
