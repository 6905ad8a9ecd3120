package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A class responsible for notifying the caller about an error encountered during a network operation.
 * It handles specific error codes and maps them to appropriate error messages.
 *
 * @param errorCode The error code to be translated and reported.
 * @param callback The [ResultCallback] to notify when an error occurs.
 * @param message The error message associated with the error code.
 */
class ErrorCodeNotifier(
    private val errorCode: Int,
    private val callback: ResultCallback,
    private val message: String
) {

    /**
     * Invoked to report an error to the provided [callback].
     * It maps certain error codes to specific error messages, such as BFF_TIMEOUT_ACTIVE_ERROR.
     */
    suspend operator fun invoke() {
        // Only 10001 is remapped, and the given message is dropped in that case.
        if (errorCode == 10001) {
            callback.onError(
                ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR.code,
                ErrorCode.BFF_TIMEOUT_ACTIVE_ERROR.message
            )
        } else {
            // Every other code passes through with its own message, including 0 and negative
            // values.
            callback.onError(errorCode, message)
        }
    }
}
