/*
 * Declares Retrofit endpoints that fetch CMS, checkout and delivery configuration as JSON models.
 * The caller supplies each full address.
 */
package uk.co.ralvavio.nbrownapp.network.services

import androidx.annotation.Keep
import app.config.DeliveryInfoConfigModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import uk.co.ralvavio.nbrownapp.network.objects.cms.ContentDataModel
import uk.co.ralvavio.nbrownapp.network.objects.cms.NativeCheckoutConfigData
import uk.co.ralvavio.nbrownapp.network.objects.cms.NativeCheckoutConfigDataV1

interface CMSContentService {
    @GET
    @Keep
    suspend fun getCmsConfig(@Url url: String): Response<ContentDataModel>

    @GET
    @Keep
    suspend fun getNativeCheckoutConfig(@Url url: String): Response<NativeCheckoutConfigData>

    @GET
    @Keep
    suspend fun getNativeCheckoutConfigV1(@Url url: String): Response<NativeCheckoutConfigDataV1>

    @GET
    @Keep
    suspend fun getDeliveryInfoConfig(@Url url: String): Response<DeliveryInfoConfigModel>
}
