package com.google.firebase.sessions

/**
 * The details for the currently active session.
 *
 * @param sessionId The string generated session ID.
 * @param firstSessionId The first session ID used in this process. If the session ID has been
 * refreshed, but never updated, then this field will match the current session ID.
 * @param sessionIndex The number of sessions created in this process. In other words, if a process
 * was created and this was the 10th session created, the session index will be 10. Session indexes
 * start with 0.
 * @param sessionStartTimestampUs The timestamp when the session started, in microseconds.
 */
internal data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
)
