package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * A class responsible for retrying a product request.
 * It invokes the repository to request products again, passing the current retry count.
 *
 * @param repository The [ProductRepository] instance used to request products.
 * @param url The URL to be requested.
 * @param response The response to be processed by the repository.
 * @param callback The [ResultCallback] to notify on success or failure.
 * @param productCodes A list of product codes to request.
 * @param type The [PageType] that defines the type of products being requested.
 * @param retryCnt The number of retries made so far.
 */
class ProductRequestRetryWithCountCoroutine(
    private val repository: ProductRepository,
    private val url: String,
    private val response: String,
    private val callback: ResultCallback,
    private val productCodes: List<String>,
    private val type: PageType,
    private val retryCnt: Int
) {

    /**
     * Invoked to perform the retried product request using the provided [url].
     */
    suspend operator fun invoke() {
        // The first argument is true here, where ProductServiceCallback's first attempt passes
        // false. retryCnt is passed through unchanged; this class never increments it, so whoever
        // builds it must supply the count.
        repository.requestProducts(
            true,
            url,
            response,
            callback,
            productCodes,
            type,
            retryCnt
        )
    }
}
