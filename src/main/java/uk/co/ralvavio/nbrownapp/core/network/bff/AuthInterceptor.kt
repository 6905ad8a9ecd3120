/*
 * Adds bearer tokens to outgoing requests. A logged-in user's access token is used when the login
 * source says to use the offline token. Otherwise, a request marked with the AllowAnonymousUser
 * header gets a guest token, which is reused from preferences while still valid or freshly
 * fetched, and then saved back. Any other request gets a locally built unauthorized response
 * without reaching the network. After a request is sent, an unauthorized reply with a non-empty
 * JSON body raises an event on RemoteConfigHolder.
 */
package uk.co.ralvavio.nbrownapp.core.network.bff

import android.content.Context
import app.auth.CheckoutRepository
import app.auth.AnonymousTokenRepository as CheckoutRepositoryImpl
import com.squareup.moshi.Moshi
import app.util2.JsonUtils
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode as AttestationErrorType
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import uk.co.ralvavio.nbrownapp.checkout.data.objects.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource
import uk.co.ralvavio.nbrownapp.login.data.OfflineTokenChecker as LoginDataSourceImpl
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.login.data.WeakInstanceProvider

class AuthInterceptor(
    private val context: Context,
    private val checkoutRepo: CheckoutRepository,
    private val loginRepo: LoginDataSource,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val loginRepository = loginRepo as LoginDataSourceImpl
        val useOfflineToken = loginRepository.shouldUseOfflineToken()
        val token = WeakInstanceProvider.getInstance(loginRepository.context).loggedInUserStateHolder.getAccessToken()

        return when {
            token != null && useOfflineToken -> {
                val repository = checkoutRepo as CheckoutRepositoryImpl
                if (repository.loadAnonymousToken() != null) {
                    // The logged-in token takes over, so any saved guest token is wiped from
                    // preferences.
                    repository.preferences.writeString("anonymousAccessToken", null)
                }

                proceedWithBearer(chain, request, token)
            }

            // header() gives null when the marker is absent, and a null String's equals("true") is
            // false, so unmarked requests fall to the else branch.
            request.header(AllowAnonymousUser).equals("true") -> {
                val repository = checkoutRepo as CheckoutRepositoryImpl
                val anonymousToken =
                    repository
                        .loadAnonymousToken()
                        ?.takeIf {
                            // The token counts as expired 30 seconds before its real expiry
                            val expiresIn = it.expiresIn
                            it.accessToken != null &&
                                expiresIn != null &&
                                System.currentTimeMillis() / 1000 - it.created + 30 < expiresIn
                        }
                        // None stored or it expired: a new guest token is fetched, as for the bag's calls.
                        ?: repository.fetchAnonymousToken()
                val accessToken = anonymousToken?.accessToken

                // A null or empty token, for example when the fetch yields nothing, ends in the
                // synthetic unauthorized response.
                if (!accessToken.isNullOrEmpty()) {
                    val tokenJson =
                        Moshi
                            .Builder()
                            .build()
                            .adapter(AnonymousUserAccessToken::class.java)
                            .toJson(anonymousToken)
                    // The token, reused or fetched, is written back under the same key that the
                    // logged-in branch clears.
                    repository.preferences.writeString("anonymousAccessToken", tokenJson)

                    proceedWithBearer(chain, request, accessToken)
                } else {
                    unauthorizedResponse(request)
                }
            }

            else -> {
                unauthorizedResponse(request)
            }
        }
    }

    private fun proceedWithBearer(
        chain: Interceptor.Chain,
        request: Request,
        token: String,
    ): Response {
        val bearerToken = "Bearer $token"
        val requestNoAuth = request.newBuilder().header("Authorization", bearerToken)
        // The marker header only steers this interceptor and is dropped before the request goes
        // out.
        if (request.header(AllowAnonymousUser) != null) requestNoAuth.removeHeader(AllowAnonymousUser)
        val response = chain.proceed(requestNoAuth.build())

        // peekBody reads a copy and leaves the body for the caller; the Long.MAX_VALUE limit
        // buffers all of it in memory.
        val responseBodyCopy: String = response.peekBody(Long.MAX_VALUE).string()

        // An unauthorized reply whose body is empty JSON raises no event.
        if (response.code == AttestationErrorType.UNAUTHORIZED_ERROR.getCode() &&
            !JsonUtils.isEmptyJson(responseBodyCopy)
        ) {
            // Token rejected: let the login state react to it
            RemoteConfigHolder.getInstance().events.trySend(Pair(true, context))
        }

        return response
    }

    /**
     * chain.proceed is never called here, so neither the server nor later interceptors see the
     * request.
     */
    private fun unauthorizedResponse(request: Request): Response =
        okhttp3.Response
            .Builder()
            .request(request)
            .body("Unauthorized: Empty token in header".toResponseBody("text/plain".toMediaType()))
            .message("Unauthorized: Empty token in header")
            .code(AttestationErrorType.UNAUTHORIZED_ERROR.getCode())
            .protocol(Protocol.HTTP_1_1)
            .build()

    companion object {
        private const val AllowAnonymousUser = "AllowAnonymousUser"
    }
}
