/*
 * Two constants, API then Mock; $ENTRIES holds both as Kotlin EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum DataSource {
    API,
    Mock;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
