/*
 * A shared WishlistState value; its private constructor leaves Instance as the only object
 * created.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class ItemDeletedMessage extends WishlistState {

    public static final ItemDeletedMessage Instance = new ItemDeletedMessage();

    private ItemDeletedMessage() {
        super();
    }
}
