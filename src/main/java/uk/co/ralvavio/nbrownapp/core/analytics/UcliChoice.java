/*
 * Maps each UCLI prompt choice to its analytics label. getValue returns the label, including the
 * "UCLI" text.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum UcliChoice {
    KEEP_IT_SIMPLE("UCLI - Keep it simple"),
    ASK_ME_EVERY_TIME("UCLI - Ask me every time"),
    CONTINUE("Continue UCLI");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    UcliChoice(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
