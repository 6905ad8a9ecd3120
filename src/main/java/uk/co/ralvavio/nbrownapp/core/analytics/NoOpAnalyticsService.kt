/*
 * Implements AnalyticsTracker by discarding every call, so callers can track events without
 * sending anything anywhere.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

/**
 * No-op implementation of [AnalyticsTracker].
 */
class NoOpAnalyticsService : AnalyticsTracker {
    /**
     * All arguments are ignored; nothing is recorded or sent.
     */
    override fun sendEvent(
        isLoggedIn: Boolean?,
        category: String?,
        screenName: String,
        action: String?
    ) {
        // No-op
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // No-op
    }

    override fun setScreenName(name: String?) {
        // No-op
    }

    override fun flush() {
        // No-op
    }

    /**
     * Hands back an empty session id instead of null.
     */
    override fun getSessionId(): String = ""
}
