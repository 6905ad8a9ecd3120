/*
 * Serializable Gson model of one named product specification whose value sits in a nested
 * properties object; both fields stay null when the JSON omits them.
 */
package app.content.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ProductSpecification(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("productSpecificationProperties")
    val productSpecificationProperties: ProductSpecificationProperties? = null,
) : Serializable {
    override fun toString(): String {
        return "ProductSpecification(name=$name, productSpecificationProperties=$productSpecificationProperties)"
    }
}
