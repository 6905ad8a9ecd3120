package promotionapi

import app.delivery.promotion.DeliverySubscriptionInfoRequest
import app.delivery.promotion.DeliverySubscriptionInfoResponse
import app.delivery.promotion.PromotionDescriptionResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The promotion-details-service calls the app makes. */
interface PromotionApi {
    /** A promotion's description, as PromoDetailsCallback reads it. */
    @GET("promotions/{promotionCode}")
    fun promotionDescription(
        @Path("promotionCode") promotionCode: String,
        @Query("description") description: Boolean,
        @Header("Accept") accept: String,
        @Header("Content-Type") contentType: String,
        @Query("brand") brand: String,
        @Query("channel") channel: String
    ): Call<PromotionDescriptionResponse>

    /** The delivery subscription's price and terms for the customer's bag, as its callbacks read them. */
    @POST("delivery-subscription-info")
    fun deliverySubscriptionInfo(@Body request: DeliverySubscriptionInfoRequest): Call<DeliverySubscriptionInfoResponse>
}
