/*
 * Holds a colour, a size and a Sku7; as a plain class it compares by identity.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import uk.co.ralvavio.nbrownapp.utils.Sku7

class SkuOption(val colour: String, val size: String, val sku7: Sku7)
