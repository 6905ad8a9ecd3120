/*
 * Reports non-fatal errors to Firebase Crashlytics along with the current device, cart and account
 * context. Before each report it reads the cart id, device id and signed-in account reference from
 * shared singletons. It writes those values, plus the event, severity and message, as custom keys,
 * and only then records the throwable, so the keys go with that report. The same three context
 * values can also be turned into one plain string for logs. A separate helper renames sign-in
 * event names when the sign-in is silent.
 */
package app.content.model

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.prefs.SafetyNetAttestation
import checkout.ApiClientFactory
import logging.Logger2
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

/**
 * Logs non-fatal errors together with device, cart and account context
 * as custom keys and forwards the throwable to crash reporting.
 */
object AnalyticsErrorLogger {

    /**
     * Maps the UI sign-in network events to their silent sign-in counterparts
     * when the sign-in is silent; any other event is returned unchanged.
     */
    fun signInEventName(event: String, isSilent: Boolean): String {
        if (!isSilent) {
            return event
        }
        // For example, with isSilent true, "ui_sign_in_network_timeout" becomes
        // "silent_sign_in_network_timeout", while an event outside the three listed comes back as
        // given.
        return when (event) {
            "ui_sign_in_network_login" -> "silent_sign_in_network_login"
            "ui_sign_in_network_error" -> "silent_sign_in_network_error"
            "ui_sign_in_network_timeout" -> "silent_sign_in_network_timeout"
            else -> event
        }
    }

    /**
     * Severity defaults to "Error", so callers only need to pass it for other levels; the line is
     * logged locally before any Crashlytics keys are written.
     */
    fun logNonFatal(event: String, severity: String = "Error", throwable: Throwable) {
        Logger2.log("NonFatal $severity - $event : ${throwable.message}")
        val cartId = BagUtils.getInstance().getCartId()
        val deviceId = SafetyNetAttestation.deviceId
        val loginHelperObject = LoginHelperHolder.getInstance().sessionState.value
        val accountRef = loginHelperObject?.accountRef
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("severity", severity)
        crashlytics.setCustomKey("event", event)
        // A throwable with no message stores an empty string rather than skipping the key.
        crashlytics.setCustomKey("message", throwable.message ?: "")
        // Empty or null context values are skipped rather than written blank, so a key set by an
        // earlier call is not overwritten here.
        if (deviceId.isNotEmpty()) {
            crashlytics.setCustomKey("deviceId", deviceId)
        }
        if (!cartId.isNullOrEmpty()) {
            crashlytics.setCustomKey("cartId", cartId)
        }
        if (!accountRef.isNullOrEmpty()) {
            crashlytics.setCustomKey("accountRef", accountRef)
        }
        // This key is filled from the API client's platform type as text, not from attestation
        // data.
        crashlytics.setCustomKey("attestationVersion", ApiClientFactory.getPlatformType().toString())
        crashlytics.recordException(throwable)
    }

    /**
     * Shorthand that always reports with the default "Error" severity.
     */
    fun logError(exception: Exception, event: String) {
        logNonFatal(event = event, throwable = exception)
    }

    /**
     * A null account reference or cart id shows up as the text "null" in the result.
     */
    fun describeContext(): String {
        val deviceId = SafetyNetAttestation.deviceId
        val loginHelperObject = LoginHelperHolder.getInstance().sessionState.value
        val accountRef = loginHelperObject?.accountRef
        val cartId = BagUtils.getInstance().getCartId()
        return "deviceId: $deviceId , accountRef: $accountRef , cartId: $cartId"
    }
}
