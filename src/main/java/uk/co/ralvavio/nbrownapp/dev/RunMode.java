/*
 * Three run modes, Test, Live and Automation, in declaration order.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum RunMode {
    Test,
    Live,
    Automation;

    private static final kotlin.enums.EnumEntries<RunMode> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
