package tracking

/**
 * Holds the signed-in account number until the main screen has sent it as a custom event.
 */
object AccountNumberTracker {
    var accountNumber: String? = null
    var eventState: EventState = EventState.NONE
}

enum class EventState {
    NONE,
    SIGN_IN_BUTTON_CLICKED,
    EVENT_WAITING_TO_BE_SENT,
}
