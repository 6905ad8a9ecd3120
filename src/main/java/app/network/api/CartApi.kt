package app.network.api

import app.annotations.Blob
import app.annotations.Caption
import app.annotations.Label
import app.annotations.Mapping
import app.annotations.Payload
import app.annotations.Summary
import app.annotations.Tagged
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
 * Every cart call returns a raw ResponseBody, so callers parse the JSON themselves. Most calls
 * also pass accept, Content-Type and the app-headers flag.
 */
interface CartApi {
  /**
   * AllowAnonymousUser appears only here, in updateCart and in getCart. AuthInterceptor compares
   * that value with "true" to decide whether to fetch an anonymous token when no valid login
   * exists.
   */
  @Caption(value = "cart")
  fun addToCart(
    @Tagged
    requestBody: AddToCartRequest?,
    @Mapping(value = "AllowAnonymousUser") allowAnonymousUser: Boolean,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Update Delivery Speed
   */
  @Summary(value = "cart/{cartId}/delivery-speed")
  fun updateDeliverySpeed(
    @Payload(value = "cartId") cartId: String?,
    @Tagged requestBody: DeliverySpeedRequest?,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Calls without AllowAnonymousUser get a local unauthorized response from AuthInterceptor unless
   * a valid logged-in token is present.
   */
  @Summary(value = "cart/{cartId}/merge")
  fun mergeCart(
    @Payload(value = "cartId") cartId: String?,
    @Tagged requestBody: MergeCartRequest?,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Unlike the other cart calls, this one sends only the id and body, with no accept,
   * Content-Type, app-headers or AllowAnonymousUser values.
   */
  @Summary(value = "cart/{cartId}/session-details")
  fun updateSessionDetails(
    @Payload(value = "cartId") cartId: String?,
    @Tagged requestBody: SessionDetailsRequest?
  ): Call<ResponseBody>

  /**
   * Sets the chosen shipping address
   */
  @Summary(value = "cart/{cartId}/shipping-address")
  fun updateShippingAddress(
    @Payload(value = "cartId") cartId: String?,
    @Tagged
    requestBody: AddShippingAddressRequest?,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  @Summary(value = "cart/{cartId}/promo-code")
  fun applyPromoCode(
    @Payload(value = "cartId") cartId: String?,
    @Tagged requestBody: PromoCodeRequest?,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * It carries AllowAnonymousUser, so it can go ahead with an anonymous token when the user is not
   * logged in.
   */
  @Summary(value = "cart/{cartId}")
  fun updateCart(
    @Payload(value = "cartId") cartId: String?,
    @Tagged
    requestBody: UpdateCartRequest?,
    @Mapping(value = "AllowAnonymousUser") allowAnonymousUser: Boolean,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  /**
   * Get the latest representation of the cart.
   */
  @Label(value = "cart")
  fun getCart(
    @Blob(value = "siteId") siteId: String?,
    @Blob(value = "cartId") cartId: String?,
    @Blob(value = "paymentMadeIndicator")
    paymentMadeIndicator: Boolean,
    @Mapping(value = "source") source: String?,
    @Mapping(value = "AllowAnonymousUser") allowAnonymousUser: Boolean,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>

  @Summary(value = "cart/{cartId}/click-to-collect")
  fun updateClickToCollect(
    @Payload(value = "cartId") cartId: String?,
    @Tagged requestBody: ClickToCollectRequest?,
    @Mapping(value = "x-nba-use-app-headers")
    bffUseAppHeader: Boolean,
    @Mapping(value = "accept") accept: String?,
    @Mapping(value = "Content-Type") contentType: String?
  ): Call<ResponseBody>
}
