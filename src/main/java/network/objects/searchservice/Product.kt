package network.objects.searchservice

import java.io.Serializable
import vf.c_2

/**
 * Some property names differ from their serialized keys: reviewRating reads "reviews" and
 * reviewCount reads "reviewsCount". Numbers default to zero, other fields to null.
 */
data class Product(
    @c_2("reviewsCount")
    val reviewCount: Int = 0,

    @c_2("priceText")
    val priceText: String? = null,

    @c_2("wasPriceText")
    val wasPriceText: String? = null,

    @c_2("reviews")
    val reviewRating: Float = 0f,

    /**
     * The product comes in multiple colours if true
     */
    @c_2("multipleColours")
    val isMultipleColours: Boolean? = null,

    @c_2("title")
    val title: String? = null,

    @c_2("pid")
    val pid: String? = null,

    @c_2("thumbImage")
    val thumbImage: String? = null,

    @c_2("hOfferCode")
    val hOfferCode: String? = null

) : Serializable
