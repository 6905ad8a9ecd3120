/*
 * Handles the token endpoint's reply. A missing response, or a token with no customer id, cancels
 * the mPulse timer and reports a connection error along with the activity's error delay. Otherwise
 * it stores the refresh-token lifetime, shows the loading-details text and hands off to
 * LoginUtils.onLoginSuccess, passing a TokenCompletionAction that finishes the timer.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService.TokenResponseCallback
import net.openid.appauth.TokenResponse

import app.content.model.AnalyticsErrorLogger
import app.prefs.PrefsHelper

import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.TextUpdateScheduler
import analytics.MPulseEvents

/**
 * Callback for the OAuth2 token response.
 */
class TokenResponseHandler(
    private val activity: TokenActivity,
    private val mPulseTimerId: String,
) : TokenResponseCallback {

    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        val errorDelay = activity.errorDelayMs
        // The exception argument is never read; every null response gets the same generic message.
        if (response == null) {
            MPulseEvents.cancelTimer(mPulseTimerId)
            activity.onLoginFailure(
                activity.getString(R.string.error_connecting_to_server),
                errorDelay
            )
            return
        }

        // apply runs even when the parameter is absent, so an expiry is always written, falling
        // back to 600.
        response.additionalParameters["refresh_expires_in"]?.toLong().apply {
            PrefsHelper.putLong(
                activity,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "KEY_FOR_REFRESH_TOKEN_EXPIRY",
                this ?: 600L
            )
        }

        val customerId = LoginUtils.extractCustomerId(response.accessToken)
        if (customerId.isNullOrEmpty()) {
            val message = "Cannot get customerId from access token"
            val exception = Exception(message)
            AnalyticsErrorLogger.logNonFatal("ui_sign_in_network_error", "Error", exception)
            MPulseEvents.cancelTimer(mPulseTimerId)
            activity.onLoginFailure(
                activity.getString(R.string.error_connecting_to_server),
                errorDelay
            )
            return
        }

        activity.binding.titleLoading.let {
            // Cancels any pending scheduled text change before scheduling the details message.
            TextUpdateScheduler.cancelTextUpdate()
            TextUpdateScheduler.scheduleTextUpdate(
                it,
                activity.getString(R.string.login_details)
            )
        }

        LoginUtils.onLoginSuccess(
            context = activity,
            customerId = customerId,
            response = response,
            onComplete = TokenCompletionAction(activity, mPulseTimerId),
        )
    }
}
