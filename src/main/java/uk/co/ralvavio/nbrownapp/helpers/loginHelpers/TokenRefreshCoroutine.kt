/*
 * Refreshes the AppAuth token state when it needs a refresh or the caller forces one, then
 * finishes sign-in from the stored token response. A refresh that returns an access token is saved
 * to ConfigService and, Base64-encoded, to three preference keys. The token, or null, is published
 * through the shared refreshedAccessToken ref, which TokenRefreshSuccessAction reads later. A
 * missing token logs out and reports UNAUTHORIZED_ERROR. Otherwise the stored response sets the
 * refresh expiry, and the customer id read from its access token decides whether sign-in succeeds
 * or fails.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import net.openid.appauth.AuthState as f_2

import uk.co.ralvavio.nbrownapp.helpers.Base64Utils
import uk.co.ralvavio.nbrownapp.helpers.CryptorProvider
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.login.data.ConfigService
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils
import uk.co.ralvavio.nbrownapp.screens.loginScreen.refreshToken
import app.prefs.PrefsHelper
import app.content.model.AnalyticsErrorLogger

internal class TokenRefreshCoroutine(
    private val current: f_2,
    private val callTokenRefresh: Boolean,
    private val refreshedAccessToken: Ref.ObjectRef<String?>,
    private val context: Context,
    private val helper: LoginHelper2,
    private val tokenRefreshedCallback: ResultCallback?
) {
    suspend fun run() {
        // It refreshes when current.needsTokenRefresh or the caller forces it; otherwise the stored
        // token state is reused.
        if (current.needsTokenRefresh || callTokenRefresh) {
            // Refresh the accessToken token
            val result = refreshToken()

            // Only a result with an access token is saved, first into the ConfigService state
            // through update and writeState, then into the preferences.
            if (result?.accessToken != null) {
                val configService = ConfigService.getInstance(context)
                val configState = configService.readState()
                configState.update(result, null)
                configService.writeState(configState)

                // The instance returned here is not used.
                CryptorProvider.getInstance()

                PrefsHelper.putString(context, "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2", "ACCOUNT_KEY", Base64Utils.encodeBase64(result.accessToken))
                PrefsHelper.putString(context, "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2", "ID_KEY", Base64Utils.encodeBase64(result.idToken))
                PrefsHelper.putString(context, "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2", "REFRESH_KEY", Base64Utils.encodeBase64(result.refreshToken))
            }

            // The ref carries the new token to TokenRefreshSuccessAction, and a null value here
            // means the refresh failed.
            refreshedAccessToken.element = result?.accessToken
            if (refreshedAccessToken.element == null) {
                helper.logOut(context)
                // If we don't have an accessToken, return an error
                tokenRefreshedCallback?.onError(ErrorCode.UNAUTHORIZED_ERROR.code, ErrorCode.UNAUTHORIZED_ERROR.message)
                // Returning here skips the expiry and customer-id steps, so no success path runs
                // after the logout.
                return
            }
        }

        // Set the refresh token expiry time
        val refreshToken = ConfigService.getInstance(context).readState().lastTokenResponse
        // The response is read back from ConfigService, so the refreshed path and the unrefreshed
        // path both use the stored state. If nothing is stored, the method ends without calling
        // any callback.
        if (refreshToken != null) {
            val expiryTime = refreshToken.additionalParameters["refresh_expires_in"]
            // A missing refresh_expires_in value falls back to 600. For example, "1800" is stored
            // as 1800L.
            val expiryTimeLong = expiryTime?.toLong() ?: 600L // Default when not set
            PrefsHelper.putLong(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "KEY_FOR_REFRESH_TOKEN_EXPIRY",
                expiryTimeLong
            )

            // A non-empty customer id hands over to LoginUtils.onLoginSuccess, passing a
            // TokenRefreshSuccessAction built from the same helper, ref and callback.
            val customerId = LoginUtils.extractCustomerId(refreshToken.accessToken)
            if (!customerId.isNullOrEmpty()) {
                LoginUtils.onLoginSuccess(context, customerId, refreshToken, TokenRefreshSuccessAction(helper,context,refreshedAccessToken,tokenRefreshedCallback))
            } else {
                // Without a customer id, the failure is logged to analytics and posted to
                // loginResult as GENERAL_ERROR. The remote config is then marked inactive with its
                // token cleared, and the callback receives UNAUTHORIZED_ERROR.
                val eventName = AnalyticsErrorLogger.signInEventName("ui_sign_in_network_error", true)
                val exception = Exception("Cannot get customerId from access token")
                AnalyticsErrorLogger.logNonFatal(eventName, "Error", exception)
                LoginHelper.logSignInEvent(false)

                // No customer id could be read from the access token
                helper.loginResult.postValue(LoginResultObject(false, ErrorCode.GENERAL_ERROR.message))
                val config = RemoteConfigHolder.getInstance()
                config.active = false
                config.token = null
                tokenRefreshedCallback?.onError(ErrorCode.UNAUTHORIZED_ERROR.code, ErrorCode.UNAUTHORIZED_ERROR.message)
            }
        }
    }
}
