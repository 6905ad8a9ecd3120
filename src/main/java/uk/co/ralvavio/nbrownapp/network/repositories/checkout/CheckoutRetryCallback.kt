/*
 * Bridges an attestation result to the network request. On success it builds the Call from
 * serviceCall and enqueues it with a CheckoutResponseCallback that carries the same parameters. On
 * error it cancels the timer and reports a general error on the main thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CheckoutRetryCallback(
    private val serviceCall: () -> Call<ResponseBody>,
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val clearCartForDataError: Boolean,
    private val isAddPromoRequest: Boolean,
    private val checkIfCartIsEmpty: Boolean,
    private val retryCnt: Int,
    private val mPulseTimingTag: String?,
    private val isGetCart: Boolean,
    private val cartId: String?
) : ResultCallback {
    override fun onSuccess(data: Any?) {
        val response = data as String
        val listener = CheckoutResponseCallback(
            repository,
            callback,
            clearCartForDataError,
            isAddPromoRequest,
            checkIfCartIsEmpty,
            retryCnt,
            mPulseTimingTag,
            isGetCart,
            cartId,
            serviceCall)
        // The factory is invoked here, after attestation has passed, so the request is only
        // created once the check succeeds. A Retrofit Call can be enqueued only once.
        serviceCall.invoke().enqueue(listener)
    }
    override fun onError(errorCode: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            GeneralErrorRetryCoroutine(mPulseTimingTag, callback)
        }
    }
}
