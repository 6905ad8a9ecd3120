/*
 * Maps ZaldeNex size-profile and recommendation events to analytics labels. getValue returns each
 * label as written.
 */
package uk.co.ralvavio.nbrownapp.core.analytics;


public enum ZaldeNexEvent {
    /**
     * The labels leave out the ZALDENEX_ prefix, so the event text names only the shown state or
     * iframe action.
     */
    ZALDENEX_CREATE_PROFILE("Create Size Profile Shown"),
    ZALDENEX_UPDATE_PROFILE("Update Size Profile Shown"),
    ZALDENEX_RECOMMENDED_SIZE("Recommendation Shown"),
    ZALDENEX_RECOMMENDED_SIZE_OOS("Recommendation Shown (OOS)"),
    ZALDENEX_IFRAME_OPEN("IFrame Open"),
    ZALDENEX_IFRAME_CLOSED("IFrame Closed");

    private final String value;
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ZaldeNexEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
