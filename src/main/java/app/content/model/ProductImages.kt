/*
 * Serializable Gson model of a product's images, with an optional hero image and alternate image
 * strings that default to empty.
 */
package app.content.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ProductImages(
    @SerializedName("heroImage")
    val heroImage: String? = null,
    @SerializedName("altImages")
    val altImages: List<String> = emptyList()
) : Serializable {
    override fun toString(): String {
        return "ProductImages(heroImage=$heroImage, altImages=$altImages)"
    }
}
