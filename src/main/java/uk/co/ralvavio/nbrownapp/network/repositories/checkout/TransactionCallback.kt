/*
 * Routes the outcome of an enqueued payment transaction call. A transport failure goes to the same
 * onCreditDetailsFailure handler the credit call uses. Any HTTP response goes to
 * onTransactionResponse together with the target class, retry count, timer id and call factory.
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

class TransactionCallback(
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val classType: Class<Any>,
    private val retryCount: Int,
    private val pulseTimerId: String?,
    private val serviceCall: () -> Call<ResponseBody>
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Each event runs in a new coroutine on the Main dispatcher, so the handlers and the
        // caller's callback run there.
        CoroutineScope(Dispatchers.Main).launch {
            repository.onCreditDetailsFailure(t, callback, pulseTimerId)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.onTransactionResponse(
                response,
                callback,
                classType,
                retryCount,
                pulseTimerId,
                serviceCall
            )
        }
    }
}
