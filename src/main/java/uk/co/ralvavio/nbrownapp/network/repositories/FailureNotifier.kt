package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A class responsible for notifying the caller about a failure during a network operation.
 * It invokes the provided [callback] with a error response.
 *
 * @param callback The [ResultCallback] to notify when an error occurs.
 */
class FailureNotifier(private val callback: ResultCallback) {

    /**
     * Invoked to report a failure to the provided [callback].
     * This method will pass the [ErrorCode.GENERAL_ERROR] code and the associated message to the [onError] callback.
     */
    suspend operator fun invoke() {
        // This sends the same code and message as GeneralErrorNotifier, so a receiver cannot tell
        // the two apart.
        callback.onError(
            ErrorCode.GENERAL_ERROR.code,
            ErrorCode.GENERAL_ERROR.message
        )
    }
}
