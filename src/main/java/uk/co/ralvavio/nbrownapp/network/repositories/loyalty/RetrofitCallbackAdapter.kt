/*
 * Bridges Retrofit's Callback to the app's ResultCallback. Both a response and a network failure
 * move to Dispatchers.Main, where a continuation object is built with the repository and callback
 * and then invoked.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

public class RetrofitCallbackAdapter(
    val repository: LoyaltyRepository,
    val callback: ResultCallback
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Running on Main matters because LiveData.setValue, which the callbacks use, must be
        // called on the main thread.
        CoroutineScope(Dispatchers.Main).launch(
            block = { LoyaltyResponseContinuation(
                repository,
                response,
                callback
            )() }
        )
    }

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        CoroutineScope(Dispatchers.Main).launch(
            block = { LoyaltyErrorContinuation(
                repository,
                throwable,
                callback
            )() }
        )
    }
}
