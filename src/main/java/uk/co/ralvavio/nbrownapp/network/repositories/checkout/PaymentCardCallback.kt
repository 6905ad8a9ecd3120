/*
 * Retrofit callback for the payment-card request that moves each outcome onto the main dispatcher,
 * sending failures to the repository's HandleErrorCoroutine and responses to a new
 * PaymentCardResponseHandler. It carries the retry count, timer id and serviceCall factory so the
 * handler can issue the same request again.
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

class PaymentCardCallback(
  val repository: BaseCheckoutRepository,
  val callback: ResultCallback,
  val retryCount: Int,
  val timerId: String?,
  val serviceCall: () -> Call<ResponseBody>
) : Callback<ResponseBody> {

  /**
   * Reached only when no HTTP response arrived, such as a network error or a cancelled call.
   */
  override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    CoroutineScope(Dispatchers.Main).launch {
      repository.HandleErrorCoroutine(repository, t, callback, timerId)
    }
  }

  /**
   * Called for every HTTP status, error codes included; the handler decides the outcome from the
   * status and body.
   */
  override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    CoroutineScope(Dispatchers.Main).launch {
      PaymentCardResponseHandler(
        repository, response, callback, retryCount, timerId, serviceCall
      ).handle()
    }
  }
}
