/*
 * Bundles titles, a blurb, lists of InfluencerAsset, product strings, carousel image strings and
 * Quote, and a quoteSpacing number, all nullable; the JSON key blurb fills assetsBlurb.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfluencerObject(
        @SerializedName("title") val title: String?,
        @SerializedName("assetsTitle") val assetsTitle: String?,
        @SerializedName("blurb") val assetsBlurb: String?,
        @SerializedName("assets") val assets: List<InfluencerAsset>?,
        @SerializedName("products") val products: List<String>?,
        @SerializedName("plpCarouselImages") val plpCarouselImages: List<String>?,
        @SerializedName("quoteSpacing") val quoteSpacing: Int?,
        @SerializedName("quotes") val quotes: List<Quote>?
) : Serializable
