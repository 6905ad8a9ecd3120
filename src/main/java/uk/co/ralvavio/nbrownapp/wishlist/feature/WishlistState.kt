/*
 * Declares an empty abstract class, so it cannot be instantiated directly.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

abstract class WishlistState
