/*
 * Builds the call from the supplied factory and enqueues it asynchronously.
 * RetrofitCallbackAdapter routes the result to the callback, and this returns without waiting.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun BaseCheckoutRepository.ServiceCallCoroutine(serviceCall: () -> Call<ResponseBody>, callback: ResultCallback) {
    serviceCall.invoke().enqueue(RetrofitCallbackAdapter(this, callback))
}
