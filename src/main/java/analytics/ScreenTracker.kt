package analytics

import kd.g_2
import od.y_2

class ScreenTracker(private val screenName: String) {
    private val tracker: ScreenSession

    /**
     * The first tracker creates the shared ScreenSession; every later tracker reuses that same
     * instance.
     */
    init {
        if (ScreenSession.instance == null) {
            ScreenSession.instance = ScreenSession()
        }
        tracker = ScreenSession.instance!!
    }

    fun trackScreenView(extras: Map<String, Any> = emptyMap()) {
        val eventName = "SCREEN_VIEW: $screenName"
        // queue the message on the log writer's worker, stamped relative to its start time
        val core = g_2.a().a
        // For example, now at 5000 ms with core.d at 2000 gives a stamp of 3000.
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(y_2(controller, timestamp, eventName))
    }

    fun trackButtonClick(buttonId: String, extras: Map<String, Any> = emptyMap()) {
        // The button id is folded into the logged name so clicks on one screen can be told apart.
        val eventName = "BUTTON_CLICK: $screenName, $buttonId"
        val core = g_2.a().a
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(y_2(controller, timestamp, eventName))
        val params = mapOf("buttonId" to buttonId) + extras
    }

    fun trackEvent(eventType: String, action: String, extras: Map<String, Any> = emptyMap()) {
        val eventName = "EVENT: $screenName, Type: $eventType, Action: $action"
        val core = g_2.a().a
        val timestamp = System.currentTimeMillis() - core.d
        val controller = core.g
        controller.e.a(y_2(controller, timestamp, eventName))
        val params = mapOf("eventType" to eventType, "action" to action) + extras
    }
}
