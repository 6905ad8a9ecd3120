/*
 * Holds one wishlist entry, which is a Sku5, an optional Sku7 and a quantity. Construction fails
 * with IllegalArgumentException when a Sku7 is given whose own sku5 differs from the entry's sku5.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

/** Represents an item in a wishlist */
data class WishlistItem (
    val sku5: Sku5,
    val sku7: Sku7? = null,
    val quantity: Int,
) {
    init {
        if (sku7 != null && sku7.sku5 != sku5) {
            throw IllegalArgumentException("sku7 must be null or a variant of the provided sku5")
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is WishlistItem && other.sku5 == sku5 && other.sku7 == sku7 && other.quantity == quantity
    }

    /**
     * Adds the field hashes together instead of mixing them. Equal entries still hash alike. A
     * null sku7 adds zero, because Kotlin's nullable hashCode returns 0 for null.
     */
    override fun hashCode(): Int {
        var result = sku5.value.hashCode()
        result += sku7?.value.hashCode()
        result += quantity.hashCode()
        return result
    }
}
