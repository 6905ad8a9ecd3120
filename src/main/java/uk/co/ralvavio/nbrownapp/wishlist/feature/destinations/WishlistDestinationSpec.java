/*
 * Extends DestinationSpec with the same type parameter and adds no members.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.destinations;

public interface WishlistDestinationSpec<T> extends com.ramcosta.composedestinations.spec.DestinationSpec<T> {
}
