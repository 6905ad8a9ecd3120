/*
 * Fetches product details for a list of product codes, either all at once or one page at a time.
 * fetchPage slices the codes and launches performRequest on IO. performRequest gets the gateway
 * config and runs an attestation whose ProductServiceCallback builds the URL with buildProductUrl
 * and passes the token to doProductRequest. doProductRequest runs the call synchronously and
 * reports to the caller's callback on the main dispatcher. On failure it may relaunch
 * performRequest with a smaller retryCount, which runs the attestation again. analyticsTag and
 * callType are mutable state shared by every request made through one instance.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import android.net.Uri
import checkout.ApiClientFactory
import app.prefs.SafetyNetAttestation
import app.brand.BrandHelper
import com.google.firebase.perf.FirebasePerformance
import java.net.HttpURLConnection
import app.content.model.AnalyticsErrorLogger
import app.content.model.ProductDetailsList
import config2.ServiceEndpoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationApi
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.SafetyNetRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.services.OAuthTokenService

class ProductRepository {

    /**
     * Names the MPulse timer that is stopped on success or cancelled on failure. It stays empty
     * until a caller sets it, and all requests from this instance share it.
     */
    var analyticsTag = ""
    val productService = OAuthTokenService()
    /**
     * Overwritten by each fetchPage call and passed to runAttestation, so it holds the type of the
     * most recent fetch rather than that of a retried request.
     */
    var callType: PageType = PageType.NONE

    /**
     * A null pageIndex sends every code in one request. Whatever the outcome, the callback hears
     * back on the main dispatcher.
     */
    fun fetchPage(
        productCodes: List<String>,
        callback: ResultCallback,
        type: PageType,
        pageIndex: Int?
    ) {
        this.callType = type
        val pagedProductCodes = if (pageIndex != null) {
            // The remote config double is truncated to an Int page size. Example: with size 20 and
            // pageIndex 2, codes 40..59 are taken. With only 50 codes, pageEnd 60 exceeds the
            // size, so drop(40) yields the last 10.
            val pageSize =
                RepositoryAccessor.repository.getDouble("productApiPageLimit").toInt()
            val pageStart = pageIndex * pageSize
            var pageEnd = pageStart + pageSize
            // Past the end of the list, take every code from pageStart on
            if (pageEnd > productCodes.size) {
                productCodes.drop(pageStart)
            } else {
                productCodes.subList(pageStart, pageEnd)
            }
        } else {
            productCodes
        }
        // An empty slice arises from empty input, a pageStart at or past the list end (drop
        // returns nothing), or a page size of 0 (subList(0, 0)). In these cases no request is made
        // and GENERAL_ERROR is reported.
        if (pagedProductCodes.isEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                callback.onError(
                    ErrorCode.GENERAL_ERROR.code,
                    ErrorCode.GENERAL_ERROR.message
                )
            }
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            // A starting retryCount of 1 allows at most one retry after an attestation error.
            performRequest(pagedProductCodes, callback, type, 1)
        }
    }

    /**
     * Performs a request for the specified product codes.
     *
     * @param productCodes the product codes to get details for.
     * @param callback the item to be called on success or failure.
     * @param callType the page type the request is made for.
     * @param retryCount how many more times a failed request may be retried.
     */
    private suspend fun performRequest(
        productCodes: List<String>,
        callback: ResultCallback,
        callType: PageType,
        retryCount: Int
    ) {
        val config = RepositoryAccessor.repository.getMobileGatewayConfig(true)
        if (config != null) {
            FirebasePerformance.getInstance().newTrace("product_service_request").start()
            val attestationRepository = SafetyNetRepositoryFactory.createRepository(true)
            // The attestation outcome arrives in ProductServiceCallback, whose onSuccess treats
            // the response as the token for the product call.
            attestationRepository.runAttestation(
                AppAccess.getApplication().applicationContext,
                ProductServiceCallback(
                    config,
                    productCodes,
                    callType,
                    callback,
                    retryCount
                ), this.callType
            )
        } else {
            // Without a gateway config, the caller gets GENERAL_ERROR and a non-fatal warning is
            // logged. The analytics timer is left untouched on this path.
            CoroutineScope(Dispatchers.Main).launch {
                callback.onError(
                    ErrorCode.GENERAL_ERROR.code,
                    ErrorCode.GENERAL_ERROR.message
                )
            }
            val error = java.lang.Exception("Request fail with empty config , isBff: true")
            val context = "product_service_error"
            AnalyticsErrorLogger.logNonFatal(context, "Warning", error)
        }
    }

    /**
     * Requests the products from the given URL with the attestation token.
     */
    private fun requestProducts(
        isBff: Boolean,
        productUrl: String,
        token: String,
        callback: ResultCallback,
        productCodes: List<String>,
        callType: PageType,
        retryCount: Int
    ) {
        try {
            // Single product and product list requests are made the same way
            if (productUrl.contains("product-detail-service/product/")) {
                doProductRequest(isBff, productUrl, token, callback, productCodes, callType, retryCount)
            } else {
                doProductRequest(isBff, productUrl, token, callback, productCodes, callType, retryCount)
            }
        } catch (error: java.lang.Exception) {
            // Catches exceptions that escape doProductRequest, reports NETWORK_ERROR and cancels
            // the analytics timer.
            Logger.e(error)
            CoroutineScope(Dispatchers.Main).launch {
                callback.onError(
                    ErrorCode.NETWORK_ERROR.code,
                    ErrorCode.NETWORK_ERROR.message
                )
            }
            MPulseEvents.cancelTimer(analyticsTag)
        }
    }

    /**
     * Blocks the calling thread until the HTTP response arrives, so it must not run on the main
     * thread. Every outcome ends in exactly one callback call on the main dispatcher, or in a
     * retry through performRequest.
     */
    fun doProductRequest(
        isBff: Boolean,
        productUrl: String,
        token: String,
        callback: ResultCallback,
        productCodes: List<String>,
        callType: PageType,
        retryCount: Int
    ) {
        try {
            val apiService = ApiClientFactory.createSafetyNetService("") as AttestationApi
            // The token goes into the third argument for BFF requests and the second otherwise,
            // with null in the other slot.
            val result = if (isBff) {
                apiService.getProducts(productUrl, null, token).execute()
            } else {
                apiService.getProducts(productUrl, token, null).execute()
            }

            // Use of the token is recorded before the response is examined, so it is recorded on
            // success and failure alike.
            SafetyNetAttestation.recordAttestationUse(token)
            val response = result.raw()
            // A successful response with a null body does not return here. It falls through to the
            // failure path and ends as NO_PRODUCT_INFORMATION_FOUND.
            if (response.isSuccessful) {
                val productDetailsList =
                    result.body() as ProductDetailsList?
                if (productDetailsList != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onSuccess(productDetailsList)
                    }
                    MPulseEvents.stopTimer(analyticsTag)
                    return
                }
            }

            MPulseEvents.cancelTimer(analyticsTag)

            // The error body is read once and the text is reused below for both the 404 check and
            // the attestation error handling.
            val errorBody = result.errorBody()
            val errorText = errorBody?.string()
            if (response.code == HttpURLConnection.HTTP_NOT_FOUND) {
                // A 404 whose body is "Record Not Found", quoted or bare and in any case, means
                // the service answered but had no product. That case is never retried. Any other
                // 404 continues to the generic handling below.
                if (errorText.equals("\"Record Not Found\"", true) ||
                    errorText.equals("Record Not Found", true)
                ) {
                    val msg =
                        "No product found (404) - $productCodes , isBff: $isBff , callType: ${callType.name}"
                    val error = java.lang.Exception(msg)
                    val context = "product_service_error"
                    AnalyticsErrorLogger.logError(error, context)
                    //Service code up but no product details found for request
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onError(ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code, "No product found")
                    }
                    return
                }
            }

            val httpCode = response.code
            var networkErrorRetry = false
            var networkErrorTypeMsg = ""
            // Only BFF requests ask the attestation handler whether to retry, so non-BFF failures
            // never retry and carry an empty context message.
            if (isBff) {
                networkErrorRetry =
                    SafetyNetAttestation.handleAttestationError(httpCode, errorText)
                networkErrorTypeMsg = AnalyticsErrorLogger.describeContext()
            }
            val err = response.message

            // Example: fetchPage starts with 1, so the first attestation failure relaunches
            // performRequest with 0, which fetches a fresh token. If that attempt also fails, it
            // falls through to the final error because 0 is not greater than 0.
            if (networkErrorRetry && retryCount > 0) {
                val msg =
                    "doProductRequest need retry ($httpCode , $err) - $productCodes , isBff: $isBff , callType: ${callType.name} , $networkErrorTypeMsg"
                val error = java.lang.Exception(msg)
                val context = "product_service_error"
                AnalyticsErrorLogger.logNonFatal(context, "Warning", error)
                CoroutineScope(Dispatchers.IO).launch {
                    performRequest(productCodes, callback, callType, retryCount - 1)
                }
                return
            }

            val msg =
                "doProductRequest error ($httpCode , $err) - $productCodes , isBff: $isBff , callType: ${callType.name} , $networkErrorTypeMsg"
            val error = java.lang.Exception(msg)
            val context = "product_service_error"
            AnalyticsErrorLogger.logNonFatal(context, "Error", error)
            // The final error message appends the HTTP response message to the
            // NO_PRODUCT_INFORMATION_FOUND text.
            CoroutineScope(Dispatchers.Main).launch {
                callback.onError(
                    ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code,
                    ErrorCode.NO_PRODUCT_INFORMATION_FOUND.message + ", " + result.message()
                )
            }
        } catch (error: java.lang.Exception) {
            // Covers exceptions from the call itself, from reading the error body and from the
            // body cast, all reported as NETWORK_ERROR.
            Logger.e(error)
            CoroutineScope(Dispatchers.Main).launch {
                callback.onError(
                    ErrorCode.NETWORK_ERROR.code,
                    ErrorCode.NETWORK_ERROR.message
                )
            }
            MPulseEvents.cancelTimer(analyticsTag)
        }
    }

    /**
     * Reports a request that could not be made because no product URL could be built.
     */
    fun handleEmptyUrl(
        callback: ResultCallback,
        productCodes: List<String>,
        callType: PageType,
        isBff: Boolean
    ) {
        // Reached when buildProductUrl returns null, meaning every supplied code was shorter than
        // five characters.
        CoroutineScope(Dispatchers.Main).launch {
            callback.onError(
                ErrorCode.GENERAL_ERROR.code,
                ErrorCode.GENERAL_ERROR.message
            )
        }
        val msg =
            "Request fail with empty Url: No valid product codes sent to product repository - $productCodes , isBff: $isBff , callType: ${callType.name}"
        val error = java.lang.Exception(msg)
        val context = "product_service_error"
        AnalyticsErrorLogger.logNonFatal(context, "Warning", error)
        MPulseEvents.cancelTimer(analyticsTag)
    }

    /**
     * Declared inner so it can reach the outer instance's requestProducts, handleEmptyUrl and
     * shared analyticsTag. onError forwards on whatever thread the attestation reports on, without
     * switching to the main dispatcher.
     */
    inner class ProductServiceCallback constructor(
        private var config: ServiceEndpoint,
        private var productCodes: List<String>,
        private var callType: PageType,
        private var callback: ResultCallback,
        private var retryCount: Int
    ) : ResultCallback {
        override fun onError(code: Int, message: String) {
            callback.onError(code, message)
        }

        override fun onSuccess(response: Any?) {
            // The URL is always built for BFF here, matching the true passed to
            // getMobileGatewayConfig and the attestation.
            val productUrl = buildProductUrl(config, productCodes, callType, true)
            if (productUrl == null) {
                handleEmptyUrl(callback, productCodes, callType, true)
            } else {
                requestProducts(true, productUrl, response as String, callback, productCodes, callType, retryCount)
            }
        }
    }

    companion object {
        /**
         * Default page index.
         */
        const val DEFAULT_PAGE_INDEX = 0

        /**
         * Builds the product URL.
         *
         * @param mobileGatewayConfig the gateway the request goes to.
         * @param productCodes the product codes.
         * @param callType     the page type the request is made for.
         * @param isBff        whether the product detail service is used.
         * @return the product URL, or null if no product code is valid.
         */
        fun buildProductUrl(
            mobileGatewayConfig: ServiceEndpoint,
            productCodes: List<String>,
            callType: PageType,
            isBff: Boolean
        ): String? {
            // Five-character codes are kept, longer ones are cut to their first five, and shorter
            // ones are logged and dropped. Example: ["12345", "123456789", "12"] becomes ["12345",
            // "12345"]. Duplicates are kept, so this counts as two codes.
            val formattedProductCodes = mutableListOf<String>()
            for (productCode in productCodes) {
                if (productCode.length == 5) {
                    formattedProductCodes.add(productCode)
                } else if (productCode.length >= 5) {
                    formattedProductCodes.add(productCode.substring(0, 5))
                } else {
                    val msg =
                        "Invalid product code sent to product repository: $productCode , isBff: $isBff , callType: " +
                                callType.name
                    Logger.d(msg)
                    val error = java.lang.Exception(msg)
                    val context = "product_service_error"
                    AnalyticsErrorLogger.logError(error, context)
                }
            }
            return if (formattedProductCodes.isNotEmpty()) {
                val commaSeparatedValues = formattedProductCodes.joinToString(",")
                // Compose the gateway base URL
                val host = mobileGatewayConfig.scheme + "://" +
                        mobileGatewayConfig.host + ":" +
                        mobileGatewayConfig.port + mobileGatewayConfig.path
                // For BFF, one code gives product-detail-service/product/<brand>/<code>, while
                // several give product-detail-service/products/<brand> with baseProducts=a,b.
                // Non-BFF always uses products/<brand> with baseProducts, whatever the count.
                val baseUrl =
                    UrlUtils.appendTrailingSlash(host) +
                        (if (isBff) {
                            if (formattedProductCodes.size == 1) "product-detail-service/product/"
                            else "product-detail-service/products/"
                        } else "products/") +
                        BrandHelper.getCurrentBrandCode()

                val builder = Uri.parse(baseUrl).buildUpon()
                if (isBff) {
                    val productCount = formattedProductCodes.size
                    if (productCount == 1) {
                        builder.appendPath(formattedProductCodes[0])
                    } else {
                        builder.appendQueryParameter(
                            "baseProducts",
                            commaSeparatedValues
                        )
                    }
                    // BFF requests also carry deviceId, deviceType=android and brand as query
                    // parameters, after the product path or the baseProducts parameter.
                    builder.appendQueryParameter(
                        "deviceId",
                        SafetyNetAttestation.deviceId
                    )
                    builder.appendQueryParameter(
                        "deviceType",
                        "android"
                    )
                    builder.appendQueryParameter(
                        "brand",
                        BrandHelper.getCurrentBrandCode()
                    )
                } else {
                    builder.appendQueryParameter(
                        "baseProducts",
                        commaSeparatedValues
                    )
                }
                builder.build().toString()
            } else {
                Logger.d("No valid product codes sent to product repository")
                // Null tells ProductServiceCallback to report through handleEmptyUrl instead of
                // making a request.
                null
            }
        }
    }
}
