/*
 * Three shell modes: debug builds default to Native, others to Web.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum ShellMode {
    Web,
    Native,
    FirebaseCms;

    private static final kotlin.enums.EnumEntries<ShellMode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
