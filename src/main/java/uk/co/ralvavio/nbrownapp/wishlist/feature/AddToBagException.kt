/*
 * An exception that carries a numeric code and uses its text as its message.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

class AddToBagException(val code: Int, val text: String) : Exception(text)
