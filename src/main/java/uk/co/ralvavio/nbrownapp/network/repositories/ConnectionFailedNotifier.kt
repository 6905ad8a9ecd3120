package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A class responsible for notifying the callback about a failure due to connection issues.
 * This is typically used when there are network-related problems such as no internet connection.
 *
 * @param callback The [ResultCallback] to notify when a connection failure occurs.
 *
 * @constructor Creates an instance of [ConnectionFailedNotifier] with the specified [ResultCallback].
 */
class ConnectionFailedNotifier(private val callback: ResultCallback) {

    /**
     * Invokes the provided callback with an error response.
     *
     * This method will notify the callback with a connection error code and message,
     * indicating that there is a failure in establishing a connection.
     */
    suspend operator fun invoke() {
        // A code of -1 lies outside the HTTP status range that ResponseErrorNotifier passes on, so
        // a receiver can tell a connection failure from a server reply.
        callback.onError(-1, "Connection failed, please check your internet connection and try again")
    }
}
