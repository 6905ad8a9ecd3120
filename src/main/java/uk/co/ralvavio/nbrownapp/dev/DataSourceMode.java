/*
 * Picks real API data or Mock data; settings default to API.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum DataSourceMode {
    API,
    Mock;

    private static final kotlin.enums.EnumEntries<DataSourceMode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
