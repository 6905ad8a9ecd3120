package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

/**
 * Memberless holder that cannot be instantiated from outside.
 */
class BagWishlistDefaults private constructor()
