package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

/**
 * No members; the generatedComponent() result is cast to this type during injection.
 */
public interface BagWishlistComponent {
}
