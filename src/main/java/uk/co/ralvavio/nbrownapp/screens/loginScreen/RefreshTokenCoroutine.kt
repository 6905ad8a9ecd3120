/*
 * Suspends until an OAuth refresh-token request finishes, then resumes with the new token response
 * or null. It reads the current auth state from ConfigService and builds a refresh_token request
 * from the last authorization response's configuration and client id. The request is sent with
 * basic client-secret authentication through LoginResultContinuation, which receives both the
 * service and the continuation. If the refresh token, the previous authorization response or the
 * client secret is missing, the service is disposed and the caller gets null at once.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.text.TextUtils
import net.openid.appauth.ClientSecretBasic as ClientAuthSecret
import net.openid.appauth.Preconditions as Checks
import net.openid.appauth.TokenRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.login.data.ConfigService

suspend fun refreshToken(): net.openid.appauth.TokenResponse? =
    suspendCoroutine { cont ->
        val context = MainApplication.getInstance().applicationContext
        val authState = ConfigService.getInstance(context).getCurrent()
        val authService = LoginUtils.createClient(context)
        val config = LoginUtils.fetchKeycloakEndpointConfig()
        // A missing refresh token or missing authorization response means no refresh is possible,
        // so the caller gets null instead of an exception.
        if (authState.refreshToken == null || authState.lastAuthorizationResponse == null) {
            authService.dispose()
            // Each path must resume cont exactly once, because a second resume of the same
            // continuation throws IllegalStateException.
            cont.resume(null)
        } else {
            val emptyMap = emptyMap<String, String>()
            if (authState.refreshToken == null) {
                throw IllegalStateException("No refresh token available for refresh request")
            }
            val authConfig = authState.lastAuthorizationResponse
                ?: throw IllegalStateException("No authorization configuration available for refresh request")
            val authRequest = authConfig.request
            // Reusing the original request's configuration and client id sends the refresh to the
            // same token endpoint as the first login.
            val builder = TokenRequest.Builder(authRequest.configuration, authRequest.clientId)
            Checks.checkNotEmpty("grantType cannot be null or empty", "refresh_token")
            builder.setGrantType("refresh_token")
            // Refresh requests carry no scope
            val scope: String? = null
            if (!TextUtils.isEmpty(scope)) {
                throw NullPointerException()
            }
            // A refresh without a scope leaves the granted scope unchanged.
            builder.setScope(scope)
            val refreshToken = authState.refreshToken
            if (refreshToken != null) {
                Checks.checkNotEmpty("refresh token cannot be empty if defined", refreshToken)
            }
            // The refresh token is taken from the stored auth state, so a successful response must
            // be saved back for the next refresh to use the new token.
            builder.setRefreshToken(refreshToken)
            builder.setAdditionalParameters(emptyMap)
            val tokenRequest = builder.build()
            // The client secret comes from the fetched endpoint config, and the request is sent
            // only when both the config and its secret are present.
            config?.clientSecret?.let {
                authService.performTokenRequest(
                    tokenRequest,
                    ClientAuthSecret(it),
                    LoginResultContinuation(authService, cont),
                )
            } ?: run {
                authService.dispose()
                cont.resume(null)
            }
        }
    }
