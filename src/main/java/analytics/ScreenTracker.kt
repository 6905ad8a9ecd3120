/*
 * Logs screen views, button clicks and generic events for one screen name as Crashlytics log
 * messages. Constructing a tracker creates the shared ScreenSession if none exists yet and keeps a
 * reference to it. Each message holds only the screen name and the ids passed in.
 */
package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ScreenTracker(private val screenName: String) {
    private val tracker: ScreenSession

    /**
     * Only the first tracker creates a ScreenSession; later trackers reuse whatever instance is
     * already stored.
     */
    init {
        if (ScreenSession.instance == null) {
            ScreenSession.instance = ScreenSession()
        }
        tracker = ScreenSession.instance!!
    }

    fun trackScreenView(extras: Map<String, Any> = emptyMap()) {
        // A screen named "Basket" logs "SCREEN_VIEW: Basket".
        val eventName = "SCREEN_VIEW: $screenName"
        // Crashlytics queues the message on its log writer, stamped relative to its start time.
        FirebaseCrashlytics.getInstance().log(eventName)
    }

    fun trackButtonClick(buttonId: String, extras: Map<String, Any> = emptyMap()) {
        val eventName = "BUTTON_CLICK: $screenName, $buttonId"
        FirebaseCrashlytics.getInstance().log(eventName)
        val params = mapOf("buttonId" to buttonId) + extras
    }

    fun trackEvent(eventType: String, action: String, extras: Map<String, Any> = emptyMap()) {
        // Type "scroll" with action "end" on "Basket" logs "EVENT: Basket, Type: scroll, Action:
        // end".
        val eventName = "EVENT: $screenName, Type: $eventType, Action: $action"
        FirebaseCrashlytics.getInstance().log(eventName)
        val params = mapOf("eventType" to eventType, "action" to action) + extras
    }
}
