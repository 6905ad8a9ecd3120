package com.google.firebase.sessions

/**
 * Data class that contains all relevant information to send a [SessionEvent].
 *
 * @param eventType The type of the [SessionEvent], i.e. Session Start.
 * @param sessionData The data payload associated with [SessionEvent].
 * @param applicationInfo The static App information for facts like the version and build ID.
 */
internal data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo
)
