package app.status

/**
 * State of one API call as the screens show it; IN_PROGRESS and WAIT_FOR_OTHER count as pending.
 */
enum class ApiStatus {
    IN_PROGRESS,
    SUCCESS,
    FAIL,
    WAIT_FOR_OTHER,
}
