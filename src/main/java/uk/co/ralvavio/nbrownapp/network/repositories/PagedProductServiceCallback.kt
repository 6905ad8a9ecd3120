/*
 * Second step of a paged product request: it receives a token from an earlier call and starts the
 * product fetch. onSuccess treats the response as the token string and stores a new mPulse timer
 * as the repository's analyticsTag. It then builds the URL with forceEmpty set and either reports
 * an empty URL or launches ProductRequestRetryWithCountCoroutine on the IO dispatcher with the
 * page number. onError forwards the code and message to ErrorCodeNotifier on the main thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import config2.ProductRequestParams
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

class PagedProductServiceCallback(
        private val productService: ProductRepository,
        private val serviceConfig: ProductRequestParams,
        private val productCodes: List<String>,
        private val requestParams: PageType,
        private val callback: ResultCallback,
        private val pageNumber: Int
) :
        ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch { ErrorCodeNotifier(errorCode, callback, message)() }
    }

    override fun onSuccess(response: Any) {

        // The response must be a String; any other type makes this cast throw.
        val authToken = response as String

        val trace = MPulseAnalyticsHelper.startTimer("product_service")
        // The timer is stored on the shared repository object rather than passed to the request
        // coroutine.
        productService.analyticsTag = trace

        //build the products request URL.
        val productsUrl = productService.buildProductUrl(
                serviceConfig,
                productCodes,
                requestParams,
                forceEmpty = true)

        // A null or empty URL means no request is sent; reportEmptyUrl receives the callback,
        // codes and page type, with true as the final argument.
        if (productsUrl.isNullOrEmpty()) {
            productService.reportEmptyUrl(callback, productCodes, requestParams, true)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                ProductRequestRetryWithCountCoroutine(
                        productService,
                        productsUrl,
                        authToken,
                        callback,
                        productCodes,
                        requestParams,
                        pageNumber
                )()
            }
        }
    }
}
