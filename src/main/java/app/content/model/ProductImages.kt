package app.content.model

import java.io.Serializable
import vf.c_2

/**
 * Serializable because ProductVariant holds one, and Java serialization needs every nested type
 * serializable.
 */
data class ProductImages(
    @c_2("heroImage")
    val heroImage: String? = null,
    @c_2("altImages")
    val altImages: List<String> = emptyList()
) : Serializable {
    override fun toString(): String {
        return "ProductImages(heroImage=$heroImage, altImages=$altImages)"
    }
}
