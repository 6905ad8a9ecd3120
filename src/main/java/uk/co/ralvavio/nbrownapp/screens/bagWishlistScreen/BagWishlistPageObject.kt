/*
 * Holds one bag or wishlist item's display and order data as a Serializable data class whose
 * generated equals and hashCode are replaced by hand-written ones. Both overrides read the same
 * fields in the same order, which keeps equal objects at equal hash codes. A field added to one
 * method but not the other breaks that rule for hash-based collections. Most fields are mutable
 * vars that take part in both methods, so changing one while the object is a key in a HashMap or
 * HashSet leaves it filed under its old hash.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

/**
 * Item shown in the bag or wishlist.
 *
 * Equality and hash code ignore priceFloat, sku7, offerNumber, deliveryCharge and supplementaryDeliveryPeriod.
 */
data class BagWishlistPageObject(val productName: String,
                         var imageUrl: String?,
                         var price: String,
                         val priceFloat: Float,
                         var colour: String?,
                         var colourOptions: List<SizeColourOption>,
                         var size: String?,
                         var sizeOptions: List<SizeColourOption>,
                         var quantity: Int,
                         val sku7: String,
                         var sku9: String,
                         val offerNumber: String?,
                         var deliveryCharge: Float = 0f,
                         var supplementaryDeliveryPeriod: String?,
                         var savingPrice: String? = null,
                         var wasPrice: String? = null,
                         var isOutOfStock: Boolean = false,
                         var brands: List<String>?,
                         var directDispatchMessage: String? = null,
                         var toFollowMessage: String? = null,
                         var productType: String? = null) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // javaClass equality rejects null and any other class; data classes are final, so only
        // another BagWishlistPageObject gets past this check.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds.
        other as BagWishlistPageObject

        if (productName != other.productName) return false
        if (imageUrl != other.imageUrl) return false
        if (price != other.price) return false
        if (colour != other.colour) return false
        // Lists compare element by element in order, so this result depends on SizeColourOption's
        // own equals.
        if (colourOptions != other.colourOptions) return false
        if (size != other.size) return false
        if (sizeOptions != other.sizeOptions) return false
        if (quantity != other.quantity) return false
        if (sku9 != other.sku9) return false
        if (savingPrice != other.savingPrice) return false
        if (wasPrice != other.wasPrice) return false
        if (isOutOfStock != other.isOutOfStock) return false
        // Nullable fields count as equal when both are null, so a null brands list differs from an
        // empty one.
        if (brands != other.brands) return false
        if (directDispatchMessage != other.directDispatchMessage) return false
        if (toFollowMessage != other.toFollowMessage) return false
        if (productType != other.productType) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, and null fields
     * add 0. For example, with productName hash h and a null imageUrl, the value after the second
     * step is 31 * h. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = productName.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (colour?.hashCode() ?: 0)
        result = 31 * result + colourOptions.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + sizeOptions.hashCode()
        // The quantity's Int value is used directly as its own hash, so quantity 2 adds 2.
        result = 31 * result + quantity
        result = 31 * result + sku9.hashCode()
        result = 31 * result + (savingPrice?.hashCode() ?: 0)
        result = 31 * result + (wasPrice?.hashCode() ?: 0)
        // Boolean hashes come from Java's Boolean.hashCode: 1231 for true, 1237 for false.
        result = 31 * result + isOutOfStock.hashCode()
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (directDispatchMessage?.hashCode() ?: 0)
        result = 31 * result + (toFollowMessage?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        return result
    }
}
