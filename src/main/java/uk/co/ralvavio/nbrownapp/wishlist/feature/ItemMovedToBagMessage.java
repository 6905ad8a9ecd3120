/*
 * A shared WishlistState value; its private constructor leaves Instance as the only object
 * created.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class ItemMovedToBagMessage extends WishlistState {

    public static final ItemMovedToBagMessage Instance = new ItemMovedToBagMessage();

    private ItemMovedToBagMessage() {
        super();
    }
}
