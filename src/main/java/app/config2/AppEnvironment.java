/*
 * Three environment levels, TEST first, also listed in $ENTRIES as Kotlin EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum AppEnvironment {
    TEST,
    PREPROD,
    LIVE;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
