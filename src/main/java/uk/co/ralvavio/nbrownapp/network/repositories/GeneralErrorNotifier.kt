package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A class responsible for notifying the provided [ResultCallback] with a general error.
 *
 * This class handles invoking the callback with an [ErrorCode.GENERAL_ERROR] code and
 * a corresponding error message. This can be used to notify the UI or other parts of
 * the app that an unexpected error has occurred during an operation.
 *
 * @param callback The callback to notify when the general error occurs.
 *
 * @constructor Creates an instance of [GeneralErrorNotifier] with the specified [ResultCallback].
 */
class GeneralErrorNotifier(private val callback: ResultCallback) {

    /**
     * Invokes the provided callback with an error response.
     *
     * This method will notify the callback with a general error code and message,
     * indicating that an error has occurred during the operation.
     */
    suspend operator fun invoke() {
        // The cause of the failure is not used: the code and message always come from
        // ErrorCode.GENERAL_ERROR. No thread switch happens here, so the callback runs wherever
        // this is invoked.
        callback.onError(
            ErrorCode.GENERAL_ERROR.code,
            ErrorCode.GENERAL_ERROR.message
        )
    }
}
