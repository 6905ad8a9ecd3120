package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing the available actions on a wish list item.
 *
 * <p>Differentiates adding an item to the wish list from removing an item from the wish list.</p>
 */
public enum WishListAction {
    /**
     * Order matters: WishListItemCollector branches on ordinal, with ADD as 0 and REMOVE as 1.
     */
    ADD,
    REMOVE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
