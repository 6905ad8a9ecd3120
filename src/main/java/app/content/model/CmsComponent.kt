/*
 * Describes one content block as Gson parses it: every field is nullable and keyed by
 * @SerializedName, so a block need carry only the keys it uses and absent ones stay null.
 */
package app.content.model

import uk.co.ralvavio.nbrownapp.network.objects.cms.CarouselImage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Writing an instance with Java serialization succeeds only if video and the skus list are
 * serializable too; altText is the only parameter with a default, so code building one by hand may
 * omit it.
 */
data class CmsComponent(
        @SerializedName("fileName") val fileName: String?,
        @SerializedName("altText") val altText: String? = null,
        @SerializedName("type") val type: String?,
        @SerializedName("heightRatio") val heightRatio: String?,
        @SerializedName("isHeroImage") val isHeroImage: Boolean?,
        @SerializedName("text") val text: String?,
        @SerializedName("font") val font: String?,
        @SerializedName("alignment") val alignment: String?,
        @SerializedName("isBold") val isBold: Boolean?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("secondaryDeeplink") val secondaryDeeplink: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("campaignName") val campaignName: String?,
        @SerializedName("relativeUrl") val relativeUrl: String?,
        @SerializedName("skus") val skus: List<String>?,
        @SerializedName("video") val video: CarouselImage?
) : Serializable {
    /**
     * Keeps the data-class field order but prints the prefix Component instead of the class name.
     */
    override fun toString(): String =
            "Component(fileName=$fileName, altText=$altText, type=$type, heightRatio=$heightRatio, " +
                    "isHeroImage=$isHeroImage, text=$text, font=$font, alignment=$alignment, isBold=$isBold, " +
                    "deeplink=$deeplink, secondaryDeeplink=$secondaryDeeplink, title=$title, subtitle=$subtitle, " +
                    "campaignName=$campaignName, relativeUrl=$relativeUrl, skus=$skus, video=$video)"
}
