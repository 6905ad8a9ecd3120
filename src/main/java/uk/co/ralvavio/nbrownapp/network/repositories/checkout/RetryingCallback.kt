package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A [ResultCallback] that, on success, enqueues a fresh call built by [serviceCall] and handles it
 * with a [ServiceCallback]. On error, the failure is reported to [callback] on the main thread.
 */
class RetryingCallback(
    private val serviceCall: () -> Call<ResponseBody>,
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val mPulseTimerId: String?,
    private val nonFatalEvent: String?,
    private val retryCnt: Int,
    private val mPulseTimingTag: String?
) : ResultCallback {

    /**
     * The incoming code and message are dropped; the caller always receives GENERAL_ERROR,
     * delivered on the main thread.
     */
    override fun onError(error: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            reportGeneralError(mPulseTimerId, callback)
        }
    }

    /**
     * The String result is not read; success only acts as the signal to build and enqueue the real
     * request.
     */
    override fun onSuccess(data: Any?) {
        val response = data as String
        val newCall = serviceCall()
        // A new Call is built on every success because a Retrofit Call cannot be enqueued twice.
        newCall.enqueue(
            ServiceCallback(
                repository,
                callback,
                mPulseTimerId,
                nonFatalEvent,
                retryCnt,
                serviceCall,
                mPulseTimingTag
            )
        )
    }
}
