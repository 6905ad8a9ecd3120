/*
 * Acts as the callback of a preceding step. When that step succeeds, it starts the credit details
 * request by building a fresh Call from serviceCall and enqueuing it with a CreditDetailsCallback
 * that carries the same settings.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * ResultCallback that enqueues the credit details call once the preceding step succeeds.
 */
class RetryingResultCallback(
    private val serviceCall: () -> Call<ResponseBody>,
    private val repository: BaseCheckoutRepository,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val pulseTimerId: String?
) : ResultCallback {

    /**
     * The step's code and message are dropped. The repository's general error handling runs on the
     * Main dispatcher with the caller's callback and timer id.
     */
    override fun onError(code: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            repository.handleGeneralError(
                callback = callback,
                timerId = pulseTimerId
            )
        }
    }

    override fun onSuccess(response: Any?) {
        // The step's response value is ignored; a new Call is taken from the factory because a
        // Retrofit Call can be enqueued only once.
        serviceCall().enqueue(
            CreditDetailsCallback(
                repository,
                callback,
                retryCount,
                pulseTimerId,
                serviceCall
            )
        )
    }
}
