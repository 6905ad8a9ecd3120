/*
 * Bridges an attestation result to the real service call. On success it invokes the factory and
 * enqueues the new Call with a TransactionCallback, which gets the same factory, retry count and
 * event name. On failure it ignores the error details and runs GeneralErrorRetryCoroutine on the
 * main dispatcher.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class RetryingServiceCallback2(
    val serviceCall: () -> Call<ResponseBody>,
    val repository: BaseCheckoutRepository,
    val callback: ResultCallback,
    val classType: Class<Any>,
    val retryCnt: Int,
    val eventName: String
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        // The code and message are dropped; only the event name and the caller's callback are
        // passed on.
        CoroutineScope(Dispatchers.Main).launch {
            uk.co.ralvavio.nbrownapp.network.repositories.checkout.GeneralErrorRetryCoroutine(
                eventName,
                callback
            )
        }
    }

    override fun onSuccess(value: Any?) {
        // The attestation value must be a non-null String, or the cast throws.
        val valueString = value as String
        // Attestation passed, so the actual service call is made now
        serviceCall().enqueue(
            TransactionCallback(
                repository,
                callback,
                classType,
                retryCnt,
                eventName,
                serviceCall
            )
        )
    }
}
