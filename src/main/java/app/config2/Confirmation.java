/*
 * Upper-case YES/NO pair; $ENTRIES lists both constants as Kotlin EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum Confirmation {
    YES,
    NO;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
