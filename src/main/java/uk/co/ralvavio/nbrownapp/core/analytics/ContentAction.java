/*
 * Maps each content interaction to the fixed text label sent as its analytics value. getValue
 * returns that label unchanged.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum ContentAction {
    OPEN("Open"),
    CLOSE("Close"),
    READ_MORE("Read More"),
    DOWNLOAD_PDF("Download PDF");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ContentAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
