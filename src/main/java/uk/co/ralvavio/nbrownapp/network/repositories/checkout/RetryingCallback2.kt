/*
 * Receives the outcome of an attestation step and links it to the payment-card request: success
 * enqueues a new call from serviceCall with a PaymentCardCallback holding the same repository,
 * callback, retry count and timer id, while an error runs the repository's TimerErrorCoroutine on
 * the main dispatcher.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class RetryingCallback2(
    private val serviceCall: () -> Call<ResponseBody>,
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val timerId: String?
) : ResultCallback {

    /**
     * code and message are dropped; only timerId and callback reach TimerErrorCoroutine.
     */
    override fun onError(code: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.TimerErrorCoroutine(timerId, callback)
        }
    }

    /**
     * Null or non-String data makes this cast throw before any request is enqueued.
     */
    override fun onSuccess(data: Any?) {
        val response = data as String
        val call: Call<ResponseBody> = serviceCall()
        // enqueue runs the call asynchronously, and PaymentCardCallback receives its result.
        call.enqueue(
            PaymentCardCallback(repository, callback, retryCount, timerId, serviceCall)
        )
    }
}
