/*
 * Wraps a ResultCallback and passes each error code, message and success response straight through
 * to it unchanged.
 */
package reviews


import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class DelegatingCallback(
    val delegate: ResultCallback
) : ResultCallback {
    override fun onError(
        errorCode: Int,
        message: String
    ) {
        delegate.onError(errorCode, message)
    }

    override fun onSuccess(response: Any?) {
        delegate.onSuccess(response)
    }
}
