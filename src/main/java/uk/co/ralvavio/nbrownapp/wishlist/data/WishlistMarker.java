package uk.co.ralvavio.nbrownapp.wishlist.data;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface WishlistMarker {
}
