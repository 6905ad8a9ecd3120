package uk.co.ralvavio.nbrownapp.network.repositories


import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A class responsible for notifying the caller about an error in the response from an API.
 * This class handles cases where the response is not successful and provides a specific error code.
 *
 * @param callback The [ResultCallback] to notify when an error occurs.
 * @param response The [Response] from the API that indicates an error.
 */
class ResponseErrorNotifier(
    private val callback: ResultCallback,
    private val response: Response<*>
) {

    /**
     * Invoked to report an error to the provided [callback].
     * It uses the error code from the API response (status code) and a default message.
     */
    suspend operator fun invoke() {
        // The HTTP status code is passed on, but the error body is never read. The message is
        // always this fixed text, whatever the status.
        callback.onError(
            response.code(),
            "Sorry, something went wrong, please try again later"
        )
    }
}
