/*
 * Has no fields or methods; instance is the one shared object.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

public final class DefaultWishlistService {
    public static final DefaultWishlistService instance = new DefaultWishlistService();

    private DefaultWishlistService() {
    }
}
