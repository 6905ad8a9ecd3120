package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.PromoCodeRequest
import java.io.Serializable

/**
 *  An event representing a failure to apply a promo code
 */
data class PromoCodeErrorEvent(
    val request: PromoCodeRequest,
    val message: String,
    val code: Int,
) : Serializable
