/*
 * Gson-mapped request body that carries a claim code, its action and the promo-code type.
 */
package app.checkout2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The two var fields can be reassigned after construction.
 */
data class PromoCodeRequest(
        @SerializedName("claimCodeName")
        var claimCodeName: String,
        @SerializedName("promoCodeAction")
        var promoCodeAction: String,
        @SerializedName("siteId")
        private val siteId: String,
        @SerializedName("promoCodeType")
        val promoCodeType: String
) : Serializable
