/*
 * Three environments: debug builds start on Test, release builds on Live.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum Environment {
    Test,
    Preprod,
    Live;

    private static final kotlin.enums.EnumEntries<Environment> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
