/*
 * Lists six page kinds, and $ENTRIES exposes values() as Kotlin EnumEntries in declaration order.
 */
package uk.co.ralvavio.nbrownapp.network.repositories;

public enum PageType {
    BAG,
    CHECKOUT,
    PDP,
    PLP,
    WISHLIST,
    NONE;

    private static final kotlin.enums.EnumEntries<PageType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
