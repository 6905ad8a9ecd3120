/*
 * Holds one product entry of a search result as Gson maps it from JSON, with price texts, review
 * figures, title, pid and thumbnail.
 */
package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * JSON key "reviews" fills reviewRating and "reviewsCount" fills reviewCount; when a key is
 * absent, the numbers stay 0 and the texts and isMultipleColours stay null.
 */
data class Product(
    @SerializedName("reviewsCount")
    val reviewCount: Int = 0,

    @SerializedName("priceText")
    val priceText: String? = null,

    @SerializedName("wasPriceText")
    val wasPriceText: String? = null,

    @SerializedName("reviews")
    val reviewRating: Float = 0f,

    /**
     * The product comes in multiple colours if true
     */
    @SerializedName("multipleColours")
    val isMultipleColours: Boolean? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("pid")
    val pid: String? = null,

    @SerializedName("thumbImage")
    val thumbImage: String? = null,

    @SerializedName("hOfferCode")
    val hOfferCode: String? = null

) : Serializable
