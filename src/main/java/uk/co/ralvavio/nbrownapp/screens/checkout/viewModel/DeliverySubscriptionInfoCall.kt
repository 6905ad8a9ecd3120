package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.delivery.promotion.DeliverySubscriptionInfoRequest
import okhttp3.ResponseBody
import promotionapi.PromotionApi
import retrofit2.Call

/**
 * The delivery subscription info call as the checkout's launcher takes it (a Call of any body): Retrofit parses the answer
 * into the DeliverySubscriptionInfoResponse that DeliverySubscriptionInfoCallback reads.
 */
@Suppress("UNCHECKED_CAST")
fun PromotionApi.getDeliverySubscriptionInfo(request: DeliverySubscriptionInfoRequest): Call<ResponseBody> =
    deliverySubscriptionInfo(request) as Call<ResponseBody>
