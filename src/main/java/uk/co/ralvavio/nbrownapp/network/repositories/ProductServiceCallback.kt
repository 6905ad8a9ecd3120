package uk.co.ralvavio.nbrownapp.network.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import params.ProductRequestParams
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

/**
 * A callback implementation that handles the response from a product service.
 *
 * This class is used to process the successful retrieval of product information after a request
 * to the product service is made. It manages the analytics timing, checks for valid URLs, and
 * handles the product request logic.
 *
 * @property repository The repository responsible for making product requests.
 * @property params Contains the necessary parameters for the product request.
 * @property productCodes A list of product codes for which information is being requested.
 * @property type The type of page for which products are being fetched.
 * @property callback The callback to notify when the product request completes (either success or error).
 */
class ProductServiceCallback(
    val repository: ProductRepository,
    val params: ProductRequestParams,
    val productCodes: List<String>,
    val type: PageType,
    val callback: ResultCallback
) : ResultCallback<String> {

    /**
     * Handles the error that occurred during the product request.
     *
     * This method stops the analytics timer and notifies the callback of the error
     * on the main thread.
     *
     * @param code The error code received.
     * @param message The error message received.
     */
    override fun onError(code: Int, message: String) {
        // Stops whichever timer tag the repository holds now; onSuccess overwrites that same field
        // when it starts a new timer.
        MPulseAnalyticsHelper.instance.stopTimer(repository.analyticsTag)
        // Errors are always delivered on the main dispatcher, from a fresh scope that nothing
        // cancels.
        CoroutineScope(Dispatchers.Main).launch {
            // Only the code is passed on; the incoming message is always replaced with
            // GENERAL_ERROR's message.
            callback.onError(code, ErrorCode.GENERAL_ERROR.message)
        }
    }

    /**
     * Handles the successful retrieval of product data from the product service.
     *
     * This method starts analytics timing, builds the product URL using the provided parameters,
     * and makes the product request. If the URL is empty or null, it reports an error.
     *
     * @param response The response string containing the product data.
     */
    override fun onSuccess(response: String) {
        // The tag is kept on the shared repository, so onError can stop this timer later.
        repository.analyticsTag =
            MPulseAnalyticsHelper.instance.startTimer("product_service")
        // This false flag also goes to reportEmptyUrl and to requestProducts' first argument; the
        // retry class passes true there instead.
        val url = ProductRepository.buildProductUrl(params, productCodes, type, false)
        if (url.isNullOrEmpty()) {
            repository.reportEmptyUrl(callback, productCodes, type, false)
        } else {
            // The request runs on IO as a first attempt, so the retry count starts at 0.
            CoroutineScope(Dispatchers.IO).launch {
                repository.requestProducts(
                    false,
                    url,
                    response,
                    callback,
                    productCodes,
                    type,
                    0
                )
            }
        }
    }

}
