/*
 * Receives the Retrofit result of a checkout service call and hands it to the matching suspend
 * handler on the main thread. Failures go to HandleFailureCoroutine, which defers to the
 * repository's network-error handling. Responses go to handleShoppingCartResponse together with
 * the flags, retry count, timer id, cart id and the serviceCall factory that produced this call.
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

class CheckoutResponseCallback(
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val clearCartForDataError: Boolean,
    private val isAddPromoRequest: Boolean,
    private val checkIfCartIsEmpty: Boolean,
    private val retryCnt: Int,
    private val mPulseTimingTag: String?,
    private val isGetCart: Boolean,
    private val cartId: String?,
    private val serviceCall: () -> Call<ResponseBody>
) : Callback<ResponseBody> {
    /**
     * Each override launches a new coroutine on Dispatchers.Main so the suspend handlers can be
     * called from this plain Retrofit method and run on the main thread.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            HandleFailureCoroutine(repository, t, callback, mPulseTimingTag)
        }
    }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            handleShoppingCartResponse(repository,
                response,
                callback,
                clearCartForDataError,
                isAddPromoRequest,
                checkIfCartIsEmpty,
                retryCnt,
                mPulseTimingTag,
                isGetCart,
                cartId,
                serviceCall)
        }
    }
}
