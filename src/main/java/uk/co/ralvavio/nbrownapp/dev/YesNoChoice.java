/*
 * Two-way choice, Yes then No; the test settings default to Yes.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum YesNoChoice {
    Yes,
    No;

    private static final kotlin.enums.EnumEntries<YesNoChoice> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
