/*
 * Posts form-encoded client credentials to the base URL itself (path ".") and returns the raw
 * token response body; Retrofit omits any field passed as null.
 */
package app.network.api

import retrofit2.http.POST
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import okhttp3.ResponseBody
import retrofit2.Call

interface AnonymousTokenApi {
  /**
   * Generate an access token for an anonymous user
   */
  @FormUrlEncoded
  @POST(value = ".")
  fun requestAnonymousToken(
    @Field(value = "grant_type") grantType: String?,
    @Field(value = "scope") scope: String?,
    @Field(value = "client_id") clientId: String?,
    @Field(value = "client_secret") clientSecret: String?
  ): Call<ResponseBody>
}
