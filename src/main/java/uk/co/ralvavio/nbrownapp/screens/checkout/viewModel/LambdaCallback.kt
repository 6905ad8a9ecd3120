/*
 * Adapts ResultCallback to one function: success passes null and drops the response, while error
 * passes the pair (errorMessage, errorCode).
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class LambdaCallback(
    private val callback: (Pair<String, Int>?) -> Unit
) : ResultCallback {
    override fun onSuccess(response: Any) {
        callback(null)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        callback(Pair(errorMessage,errorCode))
    }
}
