package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import app.delivery.promotion.PromotionDescriptionResponse
import okhttp3.ResponseBody
import promotionapi.PromotionApi
import retrofit2.Call

/**
 * The promotion description call as the checkout's launcher takes it (a Call of any body): Retrofit parses the answer
 * into the [PromotionDescriptionResponse] the promo code callbacks read.
 */
@Suppress("UNCHECKED_CAST")
fun PromotionApi.getPromotionDescription(
    description: Boolean, accept: String, contentType: String, promotionCode: String, brand: String, channel: String
): Call<ResponseBody> = promotionDescription(promotionCode, description, accept, contentType, brand, channel) as Call<ResponseBody>
