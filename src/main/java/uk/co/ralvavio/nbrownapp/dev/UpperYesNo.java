/*
 * Uppercase YES/NO choice; debug builds start at YES, release at NO.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum UpperYesNo {
    YES,
    NO;

    private static final kotlin.enums.EnumEntries<UpperYesNo> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
