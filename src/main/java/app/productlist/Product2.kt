/*
 * Holds one product tile's display and analytics data as a list item whose view type comes from
 * the constructor. Equality covers every field while hashCode uses a subset of them, and
 * toAnalyticsItem projects sku, name and price for tracking.
 */
package app.productlist

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.core.analytics.ProductListItem
import uk.co.ralvavio.nbrownapp.screens.influencer.ListItem

/**
 * Represents a product item in a list.
 */
class Product2(
    val imageUrl: String,
    val name: String,
    val displayPrice: String,
    val price: Float,
    val sku: String,
    val offerNumber: String?,
    val wasPrice: String?,
    val savingPrice: String?,
    var isInWishlist: Boolean,
    var ratings: Float,
    var reviewCount: Int,
    var isMultipleColours: Boolean,
    /** Optional explicit position override for analytics. Defaults to adapter position. */
    val positionForAnalytics: Int? = null,
    val productVariantCode: String? = null,
    private val type: Int = 1
) : Serializable, ListItem {

    private val itemType: Int = type

    /**
     * Returns the constructor's type, which is 1 unless one is passed.
     */
    override fun getType(): Int = itemType

    /**
     * Equality compares every constructor value, including price, offerNumber and
     * productVariantCode.
     */
    override fun equals(other: Any?): Boolean {
        // A same-reference check returns early, before the field-by-field comparison.
        if (this === other) return true
        if (other !is Product2) return false
        // Floats are compared by toBits, so NaN equals NaN and 0.0f differs from -0.0f, unlike a
        // plain == on the values.
        return imageUrl == other.imageUrl &&
            name == other.name &&
            displayPrice == other.displayPrice &&
            price.toBits() == other.price.toBits() &&
            sku == other.sku &&
            offerNumber == other.offerNumber &&
            wasPrice == other.wasPrice &&
            savingPrice == other.savingPrice &&
            isInWishlist == other.isInWishlist &&
            ratings.toBits() == other.ratings.toBits() &&
            reviewCount == other.reviewCount &&
            isMultipleColours == other.isMultipleColours &&
            positionForAnalytics == other.positionForAnalytics &&
            productVariantCode == other.productVariantCode &&
            itemType == other.itemType
    }

    /**
     * Omits price, offerNumber and productVariantCode; objects that are equal still agree on every
     * hashed field, so they hash alike, and ratings.hashCode uses the same bits that toBits
     * compares.
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + displayPrice.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + (wasPrice?.hashCode() ?: 0)
        result = 31 * result + (savingPrice?.hashCode() ?: 0)
        result = 31 * result + isInWishlist.hashCode()
        result = 31 * result + ratings.hashCode()
        result = 31 * result + reviewCount.hashCode()
        result = 31 * result + isMultipleColours.hashCode()
        result = 31 * result + (positionForAnalytics?.hashCode() ?: 0)
        result = 31 * result + itemType
        return result
    }

    /**
     * Passes the raw Float price, not displayPrice; a new ProductListItem is built on each call.
     */
    fun toAnalyticsItem(): ProductListItem = ProductListItem(
        sku,
        name,
        price
    )
}
