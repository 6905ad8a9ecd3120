package app.checkout2

import java.io.Serializable
import vf.c_2

/**
 * claimCodeName and promoCodeAction are var, so they can change after construction.
 */
data class PromoCodeRequest(
        @c_2("claimCodeName")
        var claimCodeName: String,
        @c_2("promoCodeAction")
        var promoCodeAction: String,
        @c_2("siteId")
        private val siteId: String,
        @c_2("promoCodeType")
        val promoCodeType: String
) : Serializable
