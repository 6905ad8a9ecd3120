/*
 * Interface whose only member exposes the shared DefaultWishlistService object as a constant.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

public interface WishlistService {
    public static final DefaultWishlistService defaultService = DefaultWishlistService.instance;
}
