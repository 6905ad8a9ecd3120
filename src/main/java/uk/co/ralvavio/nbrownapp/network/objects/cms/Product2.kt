/*
 * Maps one product entry of a look, reading the JSON key productCode into productVariantCode, with
 * optional x and y values and an optional tile model.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Product2(
        @SerializedName("productCode") val productVariantCode: String = "",
        @SerializedName("x") val x: Double? = null,
        @SerializedName("y") val y: Double? = null,
        @SerializedName("productTileModel") var productTileModel: app.productlist.Product2? = null
): Serializable {

    /**
     * Prints the prefix Product rather than the class name Product2 that a data class would
     * generate.
     */
    override fun toString(): String {
        return "Product(productVariantCode=" + productVariantCode + ", x=" + x + ", y=" + y +
                ", productTileModel=" + productTileModel + ")"
    }
}
