/*
 * Turns a bag-list result into a cart update on the repository. Errors become `emitCartUpdateFor`
 * calls, and a success becomes `emitCartUpdate` with a `false` flag.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class BagListCallback(
    private val repository: BaseCartRepository,
    private val callback: ResultCallback
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        // Takes the message before the code, the reverse of `onError`'s parameter order.
        repository.emitCartUpdateFor(callback, message, errorCode)
    }

    override fun onSuccess(response: Any?) {
        repository.emitCartUpdate(response as List<BagObject>, false, callback)
    }
}
