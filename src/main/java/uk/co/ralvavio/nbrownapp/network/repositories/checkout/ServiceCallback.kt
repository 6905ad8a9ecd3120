/*
 * Bridges a Retrofit call back to the repository. Transport failures go to the network error
 * handler, and any HTTP response goes to the response handler, both inside a coroutine on the main
 * dispatcher. When the response handler returns true, the same call factory is relaunched with a
 * retry count lowered by the repository. The chain repeats until the handler stops asking for
 * another attempt.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

/**
 * Retrofit callback that hands the result to [ApiResponseHandler] on the main thread and relaunches
 * [serviceCall] through [repository] when the handler asks for a retry.
 */
class ServiceCallback(
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val mPulseTimerId: String?,
    private val nonFatalEvent: String?,
    private val retryCnt: Int,
    private val serviceCall: () -> Call<ResponseBody>,
    private val mPulseTimingTag: String?
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // The new scope is not kept anywhere, so this coroutine cannot be cancelled from outside.
        CoroutineScope(Dispatchers.Main).launch {
            repository.handleNetworkError(t, callback, mPulseTimerId)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            val shouldTryAgain = repository.handleRequestResponse(
                response,
                callback,
                timerName = mPulseTimerId,
                logTag = nonFatalEvent,
                retryCount = retryCnt
            )
            // The retry passes mPulseTimingTag, not mPulseTimerId, as the timing argument.
            if (shouldTryAgain) {
                repository.launchWithNonFatalEvent(
                    serviceCall,
                    callback,
                    mPulseTimingTag,
                    nonFatalEvent,
                    repository.decrementIfPositive(retryCnt)
                )
            }
        }
    }
}
