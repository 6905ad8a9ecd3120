/*
 * A wishlist screen event that carries one product name string.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

internal class ProductNameState(val productName: String): WishlistEvent()
