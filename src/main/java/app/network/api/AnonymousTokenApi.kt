package app.network.api

import app.annotations.Caption
import app.annotations.Encoded
import app.annotations.Stub
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * The parameters are nullable, but AuthInterceptor always passes empty strings for store config
 * fields that are missing.
 */
interface AnonymousTokenApi {
  /**
   * Generate an access token for an anonymous user
   */
  @Stub
  @Caption(value = ".")
  fun requestAnonymousToken(
    @Encoded(value = "grant_type") grantType: String?,
    @Encoded(value = "scope") scope: String?,
    @Encoded(value = "client_id") clientId: String?,
    @Encoded(value = "client_secret") clientSecret: String?
  ): Call<ResponseBody>
}
