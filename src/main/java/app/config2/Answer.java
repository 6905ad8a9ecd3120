/*
 * Yes/No answer pair; $ENTRIES wraps values() as Kotlin EnumEntries in declaration order.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum Answer {
    Yes,
    No;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
