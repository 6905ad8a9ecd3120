package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class EmptyResponseCallback : ResultCallback<List<*>> {
    private val callback: ResultCallback<String>

    constructor(callback: ResultCallback<String>) {
        this.callback = callback
    }

    /**
     * The list contents are discarded, and success is reported as an empty string.
     */
    override fun onSuccess(response: List<*>) {
        callback.onSuccess("")
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
