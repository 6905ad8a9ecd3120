/*
 * Three accuracy levels, each carrying a string equal to its constant name.
 */
package app.model2;

import kotlin.enums.EnumEntriesKt;

public enum AccuracyLevel {
    NOT_CURRENTLY_KNOWN("NOT_CURRENTLY_KNOWN", 1),
    ESTIMATED("ESTIMATED", 2),
    FINAL("FINAL", 3);

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String valueString;

        AccuracyLevel(final String valueString, final int rank) {
        this.valueString = valueString;
    }

    /**
     * Returns the stored string, for example "ESTIMATED" for ESTIMATED; for all three constants it
     * matches name().
     */
    public final String getValueString() {
        return valueString;
    }
}
