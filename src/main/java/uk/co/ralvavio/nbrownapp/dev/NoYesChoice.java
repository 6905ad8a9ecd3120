/*
 * Two-way choice, No then Yes; the settings default to No.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum NoYesChoice {
    No,
    Yes;

    private static final kotlin.enums.EnumEntries<NoYesChoice> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
