/*
 * Describes one size or colour choice shown in a selector: its label, its stock and recommended
 * flags, an optional thumbnail and its prices. It implements Serializable so instances can go
 * through Java serialization, and it defines value equality by hand.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import java.io.Serializable

class SizeColourOption(
    val isOutOfStock: Boolean,
    val displayName: String,
    val thumbnailUrl: String?,
    val isRecommendedSize: Boolean = false,
    val price: Float = 0f,
    val wasPrice: Float = 0f
) : Serializable {
    /**
     * Two options are equal only when the class matches exactly and all six fields match, so a
     * subclass instance never equals a SizeColourOption.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SizeColourOption

        if (isOutOfStock != other.isOutOfStock) return false
        if (displayName != other.displayName) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (isRecommendedSize != other.isRecommendedSize) return false
        if (price != other.price) return false
        if (wasPrice != other.wasPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isOutOfStock.hashCode()
        result = 31 * result + displayName.hashCode()
        // A null thumbnail URL adds 0, so equal options always hash alike.
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + isRecommendedSize.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + wasPrice.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is SizeColourSelectorOptionObject, not the class name, so log searches
        // need that text.
        return "SizeColourSelectorOptionObject(" +
            "isOutOfStock=$isOutOfStock, " +
            "displayName=$displayName, " +
            "thumbnailUrl=$thumbnailUrl, " +
            "isRecommendedSize=$isRecommendedSize, " +
            "price=$price, " +
            "wasPrice=$wasPrice" +
            ")"
    }
}
