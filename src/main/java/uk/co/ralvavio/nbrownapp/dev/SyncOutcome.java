/*
 * Sync results, Yes or two no-sync kinds; the settings default to Yes.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum SyncOutcome {
    Yes,
    NO_SYNC_NORMAL,
    NO_SYNC_FAIL;

    private static final kotlin.enums.EnumEntries<SyncOutcome> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
