/*
 * Abstract base type; the snackbar observer switches on its subtypes.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

abstract class WishlistEvent
