/*
 * Carries one cart-level promotion that Gson reads from JSON; every field is nullable, and only
 * the code and description can be read outside the class.
 */
package app.delivery.promotion

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class CartPromotionDetails(
	@SerializedName("promotionCode")
	val promotionCode: String?,
	@SerializedName("promotionDescription")
	val promotionDescription: String?,
	@SerializedName("orderThreshold")
	private val orderThreshold: BigDecimal?,
	@SerializedName("discountValue")
	private val discountValue: BigDecimal?,
	@SerializedName("shortDescription")
	private val shortDescription: String?
) : Serializable
