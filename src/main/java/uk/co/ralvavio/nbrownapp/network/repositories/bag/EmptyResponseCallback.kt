/*
 * Checks that a response is a list, then reports success with an empty string instead of the data.
 * Errors pass through.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class EmptyResponseCallback : ResultCallback {
    private val callback: ResultCallback

    constructor(callback: ResultCallback) {
        this.callback = callback
    }

    override fun onSuccess(data: Any?) {
        // Throws if data is null or not a List.
        val response = data as List<*>
        callback.onSuccess("")
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
