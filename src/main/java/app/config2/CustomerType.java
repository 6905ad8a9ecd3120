/*
 * Three customer categories, New first; $ENTRIES lists them in declaration order as EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum CustomerType {
    New,
    ExistingLowCredit,
    ExistingHighCredit;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
