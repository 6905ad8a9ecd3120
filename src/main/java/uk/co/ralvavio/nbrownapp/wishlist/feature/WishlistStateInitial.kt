package uk.co.ralvavio.nbrownapp.wishlist.feature

/**
 * The wishlist screen before either the wishlist or the inspiration items have loaded.
 */
object WishlistStateInitial : WishlistState()
