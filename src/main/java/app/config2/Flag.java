/*
 * No/Yes pair with No at ordinal 0, the reverse of Answer's order.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum Flag {
    No,
    Yes;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
