/*
 * Turns a Retrofit response holding a JSON list of PrilaRex items into ResultCallback calls.
 * Transport failures go to the repository's handleNetworkError, and a successful body is parsed
 * with HermesPrilaRexListType and passed to onSuccess. Every other outcome is logged as a
 * non-fatal hermes_service_error and ends in onError, specific for a status 400 error entry and
 * general otherwise. Both methods work in a new coroutine on the main dispatcher, so callbacks run
 * there.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import app.content.model.AnalyticsErrorLogger
import com.google.gson.Gson
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import prilarex.HermesErrorResponse
import prilarex.PrilaRex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

class RetrofitCallbackAdapter(private val repository: BaseCheckoutRepository, private val callback: ResultCallback) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.handleNetworkError(t, callback)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            val rawResponse = response.raw()
            try {
                // isSuccessful covers HTTP codes 200 to 299; anything else is read as an error
                // body.
                if (rawResponse.isSuccessful) {
                    val body = response.body()
                    if (null != body) {
                        // string() consumes the body, so it can be read only once.
                        val json = body.string()
                        val responseObject: List<PrilaRex> = Gson().fromJson(json, HermesPrilaRexListType().type)


                        callback.onSuccess(responseObject)
                        // Returning from the coroutine skips the general onError at the end.
                        return@launch
                    } else {
                        // empty body, log and show fallback
                        val code = rawResponse.code
                        val message = rawResponse.message
                        val exception =
                            Exception("onHermesResponse null response body: ($message , $code) , " + AnalyticsErrorLogger.describeContext())
                        AnalyticsErrorLogger.logNonFatal(
                            "hermes_service_error",
                            "Error",
                            exception
                        )
                    }
                } else {
                    response.errorBody()?.let {
                        val message = it.charStream().readText()
                        // Malformed JSON or an unexpected shape throws here and is handled by the
                        // catch below.
                        val errorList: List<HermesErrorResponse> = Gson().fromJson(message, HermesErrorListType().type)
                        if (errorList.isNotEmpty()) {
                            // Only the first entry is examined; any further entries are ignored.
                            val status = errorList[0].status
                            // validation error
                            if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                                // The status checked is the one inside the error body, not the
                                // HTTP code; for example, a first entry with status 400 and
                                // errorDetail Bad postcode gives onError(400, Bad postcode), and a
                                // missing errorDetail falls back to the general message.
                                val errorMessage = errorList[0].errorDetail ?: ErrorCode.GENERAL_ERROR.message
                                val exception = Exception(
                                    "onHermesResponse invalid parameter: ($errorMessage , $status) , "
                                            + AnalyticsErrorLogger.describeContext()
                                )
                                AnalyticsErrorLogger.logNonFatal(
                                    "hermes_service_error",
                                    "Error",
                                    exception
                                )

                                callback.onError(400, errorMessage)
                                return@launch
                            }
                        }

                        // Any other status, or an empty list, is logged with the HTTP code and
                        // message, then falls through to the general error.
                        val code = rawResponse.code
                        val exception = Exception(
                            "onHermesResponse error: (" + rawResponse.message
                                    + " , " + code + ") , " + AnalyticsErrorLogger.describeContext()
                        )
                        AnalyticsErrorLogger.logNonFatal(
                            "hermes_service_error",
                            "Error",
                            exception
                        )
                    }
                            ?: run {
                                // empty error body, log and show fallback
                                val code = rawResponse.code
                                // A missing error body follows the same logging pattern, told
                                // apart only by its message text.
                                val message = rawResponse.message
                                val exception = Exception(
                                    "onHermesResponse error with null response body: ($message , $code) , " + AnalyticsErrorLogger.describeContext()
                                )
                                AnalyticsErrorLogger.logNonFatal(
                                    "hermes_service_error",
                                    "Error",
                                    exception
                                )
                            }
                }
            } catch (e: Exception) {
                // Any exception from the try block is logged with its message and the context
                // description, then ends in the general error.
                val entity = Exception("onHermesResponse exception: " + e.message + " , " + AnalyticsErrorLogger.describeContext())
                AnalyticsErrorLogger.logNonFatal(
                    "hermes_service_error",
                    "Error",
                    entity
                )
            }
            // Reached by every path that did not return early, meaning all but a parsed success
            // and a 400 validation error.
            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
        }
    }
}
