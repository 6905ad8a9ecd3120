/*
 * A screen state that holds the list of wishlist items to display.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

internal class WishlistItems(val items: List<WishlistItem>): WishlistState()
