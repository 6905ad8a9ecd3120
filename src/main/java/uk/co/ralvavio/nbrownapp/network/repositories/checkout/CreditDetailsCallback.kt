/*
 * Routes the outcome of an enqueued credit details call into the repository. A transport failure
 * goes to onCreditDetailsFailure, and any HTTP response, including an error status, goes to
 * onCreditDetailsResponse. The retry count, timer id and call factory are only carried through so
 * the response handler can relaunch the call.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CreditDetailsCallback(
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val pulseTimerId: String?,
    private val serviceCall: () -> Call<ResponseBody>
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Each event starts its own coroutine on the Main dispatcher, so the repository handlers
        // and the caller's ResultCallback run there.
        CoroutineScope(Dispatchers.Main).launch {
            repository.onCreditDetailsFailure(t, callback, pulseTimerId)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.onCreditDetailsResponse(
                response,
                callback,
                retryCount,
                pulseTimerId,
                serviceCall
            )
        }
    }
}
