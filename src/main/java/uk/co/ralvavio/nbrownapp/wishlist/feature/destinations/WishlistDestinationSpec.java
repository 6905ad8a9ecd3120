package uk.co.ralvavio.nbrownapp.wishlist.feature.destinations;

/**
 * Adds no members of its own.
 */
public interface WishlistDestinationSpec extends com.ramcosta.composedestinations.spec.a_2 {
}
