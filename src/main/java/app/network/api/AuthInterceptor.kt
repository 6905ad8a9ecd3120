/*
 * Adds device, attestation and authorization data to each outgoing OkHttp request and decides
 * whether it reaches the network at all. intercept appends deviceId, deviceType and brand query
 * parameters and attestation headers together, only when an attestation payload is available. It
 * then picks a bearer token: the signed-in user's token when the offline token is valid, otherwise
 * an anonymous token, but only for requests marked with the AllowAnonymousUser header. The
 * anonymous token is read from NativeCheckout preferences, fetched again through AnonymousTokenApi
 * when not valid, and written back before use. Requests without a usable token get a locally built
 * unauthorized response, and a server unauthorized response with a non-empty JSON body logs the
 * user out.
 */
package app.network.api

import android.net.Uri
import app.brand.BrandHelper
import app.config2.EnvironmentsConfig
import config2.OAuthRequest
import app.logging.Logger2
import auth.AnonymousUserAccessToken as AnonymousUserAccessToken2
import app.util2.JsonUtils
import auth.AnonymousUserErrorResponse
import app.prefs.NativeCheckoutPrefs
import app.prefs.PrefsHelper
import app.prefs.SafetyNetAttestation
import checkout.ApiClientFactory
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.login.data.WeakInstanceProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.UrlUtils
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutStoreRepository
import uk.co.ralvavio.nbrownapp.network.services.OAuthTokenService

class AuthInterceptor : Interceptor {
  /**
   * Steps run in a fixed order: attestation, token choice, marker header removal, network call,
   * logout check; an early return during token choice skips chain.proceed and everything after it.
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    var list: Response? = null
    var mRequest: Request = chain.request()
    val context = MainApplication.getApplication().applicationContext
    // The query parameters live only in this builder and reach the request solely through the url
    // call in the payload branch below, so without a payload the original URL is sent.
    val uriBuilder = Uri.parse(mRequest.url.toString()).buildUpon()
    uriBuilder.appendQueryParameter("deviceId", SafetyNetAttestation.deviceId)
    uriBuilder.appendQueryParameter("deviceType", "android")
    uriBuilder.appendQueryParameter("brand", BrandHelper.getCurrentBrandCode())
    // A non-empty configured pass is used as the payload directly when shouldUseAttestation is
    // true, skipping the expiry and usage-limit checks below.
    var attestationPayload: String? = RepositoryAccessor.getRepository().remoteConfig.getString("device_attestation_pass")
    // Without a configured pass (or when attestation is off) a fresh payload is requested
    if (attestationPayload.isNullOrEmpty() || !SafetyNetAttestation.shouldUseAttestation) {
      val success = ApiClientFactory.getPlatformType()
      // Null, meaning no attestation data is added, when isAttestationExpired or
      // isUsageLimitReached is true.
      attestationPayload = if (!SafetyNetAttestation.isAttestationExpired && !SafetyNetAttestation.isUsageLimitReached) SafetyNetAttestation.getAttestationPayload(
        success
      ) else null
    }
    // The platform type is sent as the attestationVersion header in its decimal string form.
    val success: Int = ApiClientFactory.getPlatformType()
    if (attestationPayload != null && !attestationPayload.isEmpty()) {
      // Every attached payload, configured or fetched, is first passed to recordAttestationUse.
      SafetyNetAttestation.recordAttestationUse(attestationPayload)
      val builder = mRequest.newBuilder()
      builder.url(uriBuilder.build().toString())
      builder.addHeader("attestationPayload",  attestationPayload)
      builder.addHeader("attestationVersion", success.toString())
      mRequest = builder.build()
    }
    // The signed-in path needs both a valid offline token and a non-null stored access token; if
    // either is missing, the request falls through to the anonymous check.
    val isValid = LoginHelperHolder.getInstance().isOfflineTokenValid(context)
    val accessToken: String? =
      WeakInstanceProvider.getInstance(context).getCredentials()
        .accessToken
    // A signed-in token wins even when the request allows anonymous users, and any stored
    // anonymous token is overwritten with null under NativeCheckout/anonymousAccessToken.
    var req: Request =  if (accessToken != null && isValid) {
      val nativeCheckoutAnonymousToken: AnonymousUserAccessToken2? = NativeCheckoutPrefs.getAnonymousAccessToken()
      if (nativeCheckoutAnonymousToken != null) {
        PrefsHelper.putJson(MainApplication.getApplication().applicationContext, "NativeCheckout", "anonymousAccessToken", null)
      }
      addBearerHeader(mRequest, accessToken)
    } else if (mRequest.header("AllowAnonymousUser") == "true") {
      var token: AnonymousUserAccessToken2? = null
      var anonymousToken: AnonymousUserAccessToken2? = NativeCheckoutPrefs.getAnonymousAccessToken()
      val oAuthTokenService2 = OAuthTokenService.Companion
      val createdTime = if (anonymousToken == null) null else anonymousToken.created
      val expiresIn = if (anonymousToken == null) null else anonymousToken.getExpiresIn()?.toLong()
      // Token string, creation time and lifetime, all null when nothing is stored, go to
      // isTokenValid; any result other than true triggers a new fetch.
      if (!oAuthTokenService2.isTokenValid(anonymousToken?.getAccessToken(), createdTime, expiresIn)) {
        val config = RepositoryAccessor.getRepository().remoteConfig.getString("tokenEndpointConfig")
        var endPointRequest: OAuthRequest? = null
        try {
          val gson = GsonProvider.getGson()
          val configCompanionObject = EnvironmentsConfig::class.java
          val environment: EnvironmentsConfig = gson.fromJson<EnvironmentsConfig>(config, configCompanionObject)
          // Debug builds choose the environment by TestToolsSettings.backendTarget, with any
          // unlisted target falling back to qa; other builds use production.
          endPointRequest = if(DevFlags.isDebugBuild){
           when (TestToolsSettings.backendTarget) {
             BackendTarget.T16_BFFPREPROD -> environment.environment?.preprod
             BackendTarget.NCFP -> environment.environment?.ncfp
             BackendTarget.PROD_BFFPROD -> environment.environment?.production
             else -> environment.environment?.qa
           }
          }
           else  environment.environment?.production
        } catch (e: Exception) {
          e.printStackTrace()
          // A parse failure leaves endPointRequest null, which gives an empty base URL string
          // below.
          endPointRequest = null
        }

        val env: String = if(endPointRequest == null) {
          ""
        }else{
          endPointRequest.let {
             UrlUtils.appendTrailingSlash( "${it.scheme}://${it.host}${it.path}")
          }
        }

        val apiClient: ApiClientFactory = ApiClientFactory
        val anonTokenApi: AnonymousTokenApi = apiClient.createService(AnonymousTokenApi::class.java, env) as AnonymousTokenApi
        val nativeCheckoutStoreRepo: CheckoutStoreRepository = CheckoutStoreRepository(anonTokenApi, endPointRequest)
        synchronized(nativeCheckoutStoreRepo) {
          try {
            // Null store config values are sent as empty strings, so every form field is present;
            // execute blocks the interceptor thread until the response arrives.
            val response: retrofit2.Response<ResponseBody> = nativeCheckoutStoreRepo.service.requestAnonymousToken(
              nativeCheckoutStoreRepo.storeConfig?.grantType ?: "",
              nativeCheckoutStoreRepo.storeConfig?.scope ?: "",
              nativeCheckoutStoreRepo.storeConfig?.clientId ?: "",
              nativeCheckoutStoreRepo.storeConfig?.clientSecret ?: ""
            ).execute()
            // A failed response is only logged with its parsed error body; token stays null, which
            // leads to the unauthorized response below.
            if (!response.isSuccessful) {
              Logger2.d("createAnonymousToken error response: $response")
              val gson = Gson()
              Logger2.d("createAnonymousToken error body: " + gson.fromJson(
                  response.errorBody()?.string(),
                  AnonymousUserErrorResponse::class.java
                )
              )
            } else {
              val gson = Gson()
              val anonymousAccessToken = gson.fromJson(
                response.body()?.string(),
                AnonymousUserAccessToken2::class.java
              )
              // Creation time is stored in whole seconds, e.g. currentTimeMillis 12,345,678 gives
              // 12,345.
              anonymousAccessToken.created = System.currentTimeMillis() / 1000
              val accessToken2 = anonymousAccessToken.getAccessToken()
              // A parsed token whose access token string is null or empty is discarded.
              if (accessToken2 != null && accessToken2.length > 0) {
                token = anonymousAccessToken
              }
            }
          } catch (e: java.lang.Exception) {
            // Any exception while requesting or parsing, including a missing body, is logged and
            // leaves token null.
            Logger2.e(e)
          }
        }
        // After a fetch attempt the stored token is replaced by the result, null when the fetch
        // failed.
        anonymousToken = token
      }
      // A missing token and an empty token string both end the chain here without a network call.
      if (anonymousToken == null) {
        return unauthorizedResponse(mRequest)
      }
      val anonymousAccessToken1 = anonymousToken.getAccessToken()
      if (anonymousAccessToken1 == null || anonymousAccessToken1.length <= 0) {
        return unauthorizedResponse(mRequest)
      }
      // The token, reused or freshly fetched, is written to the same preferences key that the
      // signed-in path clears.
      PrefsHelper.putJson(
        MainApplication.getApplication().applicationContext,
        "NativeCheckout", "anonymousAccessToken", anonymousToken
      )

      addBearerHeader(mRequest, anonymousAccessToken1)
    } else {
      return unauthorizedResponse(mRequest)
    }

    val builder = req.newBuilder()
    // The marker header is removed whatever its value, so it never reaches the server.
    if (req.header("AllowAnonymousUser") != null) {
      builder.removeHeader("AllowAnonymousUser")
    }
    val request = builder.build()
    list = chain.proceed(request)
    // peekBody copies the whole body, up to Long.MAX_VALUE bytes, without consuming it, so the
    // caller can still read the returned response.
    val responseBody = list.peekBody(Long.MAX_VALUE).string()
    // Logout happens only for a server response with the UNAUTHORIZED_ERROR code and a body
    // JsonUtils does not report as empty; locally built unauthorized responses never reach this
    // check.
    if (list.code == ErrorCode.UNAUTHORIZED_ERROR.getCode() && !JsonUtils.isEmptyJson(
        responseBody
      )
    ) {
      LoginHelperHolder.getInstance().logOut(context)
    }
    return list
  }

  companion object {
    /**
     * header replaces any existing Authorization value instead of adding a second one.
     */
    fun addBearerHeader(request: Request, accessToken: String): Request {
      val mAccessToken: String = "Bearer " + accessToken
      return request.newBuilder().header("Authorization", mAccessToken).build()
    }

    /**
     * Builds a response without a network call, carrying the given request, the UNAUTHORIZED_ERROR
     * code and a plain-text body equal to its message.
     */
    fun unauthorizedResponse(request: Request): Response {
      val errorMsg = "Unauthorized: Empty token in header"
      return Response.Builder()
        .request(request)
        .body(errorMsg.toResponseBody("text/plain".toMediaType()))
        .message(errorMsg)
        .code(ErrorCode.UNAUTHORIZED_ERROR.getCode())
        .protocol(Protocol.HTTP_1_1)
        .build()
    }
  }
}
