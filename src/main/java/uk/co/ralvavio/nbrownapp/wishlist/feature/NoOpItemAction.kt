/*
 * A private item handler that ignores its item and does nothing.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

private val NoOpItemAction: (WishlistItem) -> Unit = {}
