/*
 * Defers a promotion description lookup for one promotion code until invoked. It returns the
 * Retrofit Call without executing it, so the caller decides how to run it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.promotion

import app.brand.BrandHelper
import app.constants.ChannelType
import okhttp3.ResponseBody
import retrofit2.Call

internal class PromotionCodeLambda(
    private val promotionService: PromotionService,
    private val promotionCode: String
) :
    () -> Call<ResponseBody> {
    override operator fun invoke(): Call<ResponseBody> {
        // The brand slug and the mobile app channel value are read each time the function is
        // invoked, not when the object is built.
        return promotionService.service.getPromotionDescription(
            true,
            PromotionService.ACCEPT_JSON_VERSION_2,
            PromotionService.CONTENT_TYPE,
            promotionCode,
            BrandHelper.getBrandSlug(),
            ChannelType.MOBILE_APP.value
        )
    }
}
