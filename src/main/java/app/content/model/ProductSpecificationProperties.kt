package app.content.model

import java.io.Serializable
import vf.c_2

/**
 * Serializable so that a ProductSpecification holding it can be serialized.
 */
data class ProductSpecificationProperties(
    @c_2("value")
    val value: String? = null
) : Serializable {
    override fun toString(): String {
        return "ProductSpecificationProperties(value=$value)"
    }
}
