/*
 * Serializable Gson holder for a specification's single value string, null when the JSON leaves it
 * out.
 */
package app.content.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ProductSpecificationProperties(
    @SerializedName("value")
    val value: String? = null
) : Serializable {
    override fun toString(): String {
        return "ProductSpecificationProperties(value=$value)"
    }
}
