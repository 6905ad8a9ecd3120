package app.content.model

import java.io.Serializable
import vf.c_2

/**
 * Serializable because the nested ProductSpecificationProperties must serialize with it; both
 * fields may be null.
 */
data class ProductSpecification(
    @c_2("name")
    val name: String? = null,
    @c_2("productSpecificationProperties")
    val productSpecificationProperties: ProductSpecificationProperties? = null,
) : Serializable {
    override fun toString(): String {
        return "ProductSpecification(name=$name, productSpecificationProperties=$productSpecificationProperties)"
    }
}
