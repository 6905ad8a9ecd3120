/*
 * Two stock states; the test tools settings default to IN_STOCK.
 */
package uk.co.ralvavio.nbrownapp.dev;


public enum StockStatus {
    IN_STOCK,
    OUT_OF_STOCK;

    private static final kotlin.enums.EnumEntries<StockStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
