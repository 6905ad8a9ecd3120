/*
 * Runs the post-login analytics steps and then calls onComplete. It creates cart analytics, sends
 * an AppsFlyer login event when that flag is on, and records a screen view that carries the
 * account reference.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import analytics.ScreenTracker
import app.config.FeatureFlags
import cart.CartAnalytics
import com.appsflyer.AppsFlyerLib

class LoginCompleteAction(
    private val context: Context,
    private val accountRef: String?,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        CartAnalytics.create()
        if (FeatureFlags.isAppsFlyerEnabled()) {
            val eventValues =
                hashMapOf<String, Any>(
                    "af_customer_user_id" to (accountRef ?: "NO_USER_ID"),
                )
            AppsFlyerLib.getInstance().logEvent(context, "af_login", eventValues)
        }
        // A null accountRef puts the text "null" into the screen name.
        ScreenTracker("USER_ACCOUNT_NUMBER_$accountRef").trackScreenView()
        onComplete()
    }
}
