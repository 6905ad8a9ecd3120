/*
 * Runs a Retrofit call asynchronously and passes its outcome to coroutines on the main dispatcher.
 * A transport failure goes to FailureCoroutine with the callback. Any HTTP response, successful or
 * not, goes to ResponseParseCoroutine together with the target class so it can be parsed into that
 * type.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import drabevio.DrabevioFindResponse
import drabevio.DrabevioRetrieveResponse
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun <T : Any> BaseCheckoutRepository.serviceCallWithClassContinuation(
    classType: Class<T>,
    serviceCall: () -> retrofit2.Call<ResponseBody>,
    callback: ResultCallback
) {
    // Read the address test tool settings for the Drabevio response types
    if (classType == DrabevioFindResponse::class.java) {
        TestToolsSettings.drabevioGetFindAddressEnabled
    }
    if (classType == DrabevioRetrieveResponse::class.java) {
        TestToolsSettings.drabevioGetRetrieveSuggestionsEnabled
    }

    // Make the service call and process the response
    serviceCall.invoke().enqueue(
        object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                CoroutineScope(Dispatchers.Main).launch { FailureCoroutine(t, callback) }
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    ResponseParseCoroutine(response, callback, classType)
                }
            }
        }
    )
}
