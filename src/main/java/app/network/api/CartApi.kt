/*
 * Declares the Retrofit cart calls, each returning an unparsed ResponseBody call that the caller
 * executes and decodes. Paths have no leading slash, so they resolve under the base URL's path,
 * and every PUT targets a cart by its cartId path segment. Most methods send accept, Content-Type
 * and x-nba-use-app-headers headers; three also carry the AllowAnonymousUser marker that
 * AuthInterceptor reads.
 */
package app.network.api

import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Body
import app.checkout2.AddShippingAddressRequest
import app.checkout2.AddToCartRequest
import app.checkout2.ClickToCollectRequest
import app.checkout2.DeliverySpeedRequest
import app.checkout2.MergeCartRequest
import app.checkout2.PromoCodeRequest
import app.checkout2.SessionDetailsRequest
import app.checkout2.UpdateCartRequest
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * For every method with a {cartId} path, a null cartId makes Retrofit throw when the call is built
 * despite the nullable type, while null header and query values, such as getCart's siteId or
 * cartId, are left out of the request.
 */
interface CartApi {
  /**
   * Creates or adds to a cart with no cartId in the path; Boolean headers are sent as the strings
   * true or false.
   */
  @POST(value = "cart")
  fun addToCart(
    @Body
    requestBody: AddToCartRequest?,
    @Header(value = "AllowAnonymousUser") allowAnonymousUser: Boolean,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Update Delivery Speed
   */
  @PUT(value = "cart/{cartId}/delivery-speed")
  fun updateDeliverySpeed(
    @Path(value = "cartId") cartId: String?,
    @Body requestBody: DeliverySpeedRequest?,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  @PUT(value = "cart/{cartId}/merge")
  fun mergeCart(
    @Path(value = "cartId") cartId: String?,
    @Body requestBody: MergeCartRequest?,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * The only method that sends no accept, Content-Type or x-nba-use-app-headers header; just the
   * path and body are set.
   */
  @PUT(value = "cart/{cartId}/session-details")
  fun updateSessionDetails(
    @Path(value = "cartId") cartId: String?,
    @Body requestBody: SessionDetailsRequest?
  ): Call<ResponseBody>

  /**
   * Sets the chosen shipping address
   */
  @PUT(value = "cart/{cartId}/shipping-address")
  fun updateShippingAddress(
    @Path(value = "cartId") cartId: String?,
    @Body
    requestBody: AddShippingAddressRequest?,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  @PUT(value = "cart/{cartId}/promo-code")
  fun applyPromoCode(
    @Path(value = "cartId") cartId: String?,
    @Body requestBody: PromoCodeRequest?,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Together with addToCart and getCart, one of three methods whose AllowAnonymousUser header,
   * when true, lets AuthInterceptor send the call with an anonymous token.
   */
  @PUT(value = "cart/{cartId}")
  fun updateCart(
    @Path(value = "cartId") cartId: String?,
    @Body
    requestBody: UpdateCartRequest?,
    @Header(value = "AllowAnonymousUser") allowAnonymousUser: Boolean,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Get the latest representation of the cart.
   */
  @GET(value = "cart")
  fun getCart(
    @Query(value = "siteId") siteId: String?,
    @Query(value = "cartId") cartId: String?,
    @Query(value = "paymentMadeIndicator")
    paymentMadeIndicator: Boolean,
    @Header(value = "source") source: String?,
    @Header(value = "AllowAnonymousUser") allowAnonymousUser: Boolean,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Uses the same three headers as the other cart PUT calls; only the path segment and body type
   * differ.
   */
  @PUT(value = "cart/{cartId}/click-to-collect")
  fun updateClickToCollect(
    @Path(value = "cartId") cartId: String?,
    @Body requestBody: ClickToCollectRequest?,
    @Header(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Header(value = "accept") accept: String?,
    @Header(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>
}
