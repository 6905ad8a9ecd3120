/*
 * An event that carries an error message through the wishlist screen's message flow.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

class WishlistErrorState(val message: String): WishlistEvent()
