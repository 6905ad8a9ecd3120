package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen;

/**
 * No members; HiltInjectedBagFragment casts the generatedComponent() result to this type.
 */
public interface BagWishlistEntryPoint {
}
