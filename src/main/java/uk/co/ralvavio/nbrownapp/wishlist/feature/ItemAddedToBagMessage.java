/*
 * A single shared wishlist event whose equality is by type alone, so any ItemAddedToBagMessage
 * equals Instance. toString gives the bare class name.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class ItemAddedToBagMessage extends WishlistEvent {

    public static final ItemAddedToBagMessage Instance = new ItemAddedToBagMessage();

    private ItemAddedToBagMessage() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ItemAddedToBagMessage) && true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal objects' hashes equal, because all instances compare equal.
        return 565163255;
    }

    @Override
    public String toString() {
        return "ItemAddedToBagMessage";
    }
}
