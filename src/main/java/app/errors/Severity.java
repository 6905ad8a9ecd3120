/*
 * Three levels whose ordinals follow declaration order, from DEBUG at 0 to ERROR at 2.
 */
package app.errors;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Severity of generic errors.
 */
public enum Severity {
    DEBUG,
    WARNING,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
