/*
 * Two stock constants; $ENTRIES holds IN_STOCK then OUT_OF_STOCK as EnumEntries.
 */
package app.config2;

import kotlin.enums.EnumEntriesKt;

public enum StockStatus {
    IN_STOCK,
    OUT_OF_STOCK;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
