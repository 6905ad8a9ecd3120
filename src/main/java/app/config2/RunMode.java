/*
 * Three run modes with Test at ordinal 0; $ENTRIES lists them as EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum RunMode {
    Test,
    Live,
    Automation;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
