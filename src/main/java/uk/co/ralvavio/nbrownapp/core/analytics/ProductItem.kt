/*
 * Holds the fields that AddToWishlistEvent turns into an item bundle; none of them are nullable.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

class ProductItem(val id: String, val name: String, val brand: String, val price: Double, val variant: String, val quantity: Int)
