/*
 * Turns a Retrofit response into a callback outcome. A successful response with a body is parsed
 * by Gson into the requested class and sent to onSuccess. A failed or bodyless response, a body in
 * the Drabevio error shape, or a parse failure is logged under address_lookup_service_error and
 * reported as GENERAL_ERROR.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import retrofit2.Response
import drabevio.DrabevioErrorResponse
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun <T : Any?> BaseCheckoutRepository.ResponseParseCoroutine(response: Response<ResponseBody>, callback: ResultCallback, classType: Class<T>) {
    val bodyString = response.body()
    val rawResponse = response.raw()

    if (bodyString != null && rawResponse.isSuccessful) {
        // An OkHttp body can be read only once, so it is read into a string here and that string
        // serves both Gson parses.
        val body = bodyString.string()
        // A Drabevio error response has items, each of them carrying an error
        val isPrilaRexError = try {
            val jsonBody = Gson().fromJson(body, DrabevioErrorResponse::class.java)
            // "== true" turns a null response or null items into false.
            val allItemsHaveError = jsonBody?.items?.all { it.error != null } == true
            // all() is true on an empty list, so items [] would count as an error without this
            // check.
            allItemsHaveError && jsonBody.items.isNotEmpty()
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is not treated as a Drabevio error; the second parse then throws and
            // the catch below reports it.
            false
        }

        if (isPrilaRexError) {
            val errorLoc = AnalyticsErrorLogger.describeContext()
            val loc = "onAddressLookupResponse isDrabevioErrorResponse: $body , (${rawResponse.message} , ${rawResponse.code}) , $errorLoc"
            AnalyticsErrorLogger.logError(Exception(loc), "address_lookup_service_error")

            val errorCode = ErrorCode.GENERAL_ERROR
            callback.onError(errorCode.code, errorCode.message)
        } else {
            try {
                callback.onSuccess(Gson().fromJson(body, classType))
            } catch (e: Exception) {
                val loc = "onAddressLookupResponse exception: ${e.message} , ${AnalyticsErrorLogger.describeContext()}"
                AnalyticsErrorLogger.logError(Exception(loc), "address_lookup_service_error")

                val errorCode = ErrorCode.GENERAL_ERROR
                callback.onError(errorCode.code, errorCode.message)
            }
        }
    } else {
        // Reached on a non-2xx status or a null body; only the HTTP message and code are logged.
        val loc = "onAddressLookupResponse error: (${rawResponse.message} , ${rawResponse.code}) , ${AnalyticsErrorLogger.describeContext()}"
        AnalyticsErrorLogger.logError(Exception(loc), "address_lookup_service_error")

        val errorCode = ErrorCode.GENERAL_ERROR
        callback.onError(errorCode.code, errorCode.message)
    }
}
