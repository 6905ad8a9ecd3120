/*
 * Bridges Retrofit's Callback to ApiResponseHandler. Both outcomes move to a main-thread coroutine
 * before the handler runs, so ResultCallback implementations are reached on the main thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class RetrofitCallbackAdapter(private val repository: ApiResponseHandler,
                              private val callback: ResultCallback,
                              private val nonFatalEvent: String?,
                              private val mPulseTimingTag: String?) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            // Transport failures and thrown errors land here, and the timing tag is passed along
            // unchanged.
            repository.handleNetworkError(t, callback, mPulseTimingTag)
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        CoroutineScope(Dispatchers.Main).launch {
            // nonFatalEvent reaches the handler as its logTag argument.
            repository.handleRequestResponse(response, callback, mPulseTimingTag, logTag = nonFatalEvent)
        }
    }
}
