/*
 * Moves a chunked bag sync on by one chunk after each remote step finishes. Success and error both
 * call syncItemAt with the next index, so a failed chunk does not stop the run. An error is only
 * recorded in the repository's lastError as a (message, code) pair, and each new error overwrites
 * the last.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.BagProductRemoveObject
import app.checkout2.CheckoutCart
import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class StepCallback(
    private val repository: BaseCartRepository,
    private val chunks: List<BagProductRemoveObject>,
    private val chunkIndex: Int,
    private val items: MutableList<BagObject>,
    private val callback: ResultCallback
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        repository.lastError = Pair(message, code)
        repository.syncItemAt(chunks, chunkIndex + 1, items, callback)
    }

    override fun onSuccess(data: Any?) {
        val response = data as String
        repository.syncItemAt(chunks, chunkIndex + 1, items, callback)
    }
}
