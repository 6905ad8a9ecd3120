/*
 * Sends analytics to several SDKs: events are logged to Firebase, screen starts go to Glassbox,
 * and flush records one mPulse action with one metric. getSessionId joins the Firebase instance id
 * with a local timestamp in milliseconds.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import com.appsflyer.AppsFlyerLib
import com.soltefen.mobile.Glassbox
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import mpulsecore.ActionInclusion
import mpulsecore.BeaconOptions
import mpulsecore.MPulseClient

class AnalyticsTrackerImpl(
    firebaseAnalytics: FirebaseAnalytics,
    appsFlyerAnalytics: AppsFlyerLib,
    private val mPulseHelper: MPulseManagerHolder,
) : AnalyticsTracker {

    private val firebaseAnalytics = firebaseAnalytics

    override fun sendEvent(useAlternate: Boolean?, name: String?, screenName: String, extra: String?) {
        trackEvent(ScreenViewEvent(name ?: screenName, screenName, extra))
        // Glassbox gets the alternate name only when useAlternate is true; null or false fall back
        // to screenName, unlike the Firebase event, which always prefers name.
        Glassbox.startScreen(if (useAlternate == true) name ?: screenName else screenName)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    override fun setScreenName(screenName: String) {
        Glassbox.startScreen(screenName)
    }

    override fun flush() {
        val managerForAction = mPulseHelper.mPulseSharedInstance

        // A null or empty page group is replaced with the fallback name before the action starts.
        if (managerForAction.pageGroup.isNullOrEmpty()) {
            managerForAction.pageGroup = MPULSE_NAME
        }
        MPulseClient.startAction()
        BeaconOptions().actionInclusion =
            ActionInclusion.INCLUDE_ON_ACTION_BEACON
        MPulseClient.setMetric("andr_safetynet", 1)
        MPulseClient.stopAction()
    }

    override fun getSessionId(): String {
        // Two calls within the same local millisecond return the same id.
        return "${firebaseAnalytics.firebaseInstanceId}-ANDROID-${LocalDateTime.now().format(TIMESTAMP_FORMATTER)}"
    }

    companion object {
        private val TIMESTAMP_FORMATTER = DateTimeFormatter.ofPattern("dd-MM-yyyy-HH:mm:ss:SSS")
        private const val MPULSE_NAME = "noPageGroup"
    }
}
