/*
 * Starts a product fetch and reports its outcome through the given callback. invoke first checks
 * the mobile gateway remote config, and when product details are enabled for the current backend
 * it hands the whole request to ProductRepository.requestWithSafetyNet. Otherwise it parses the
 * product service config as JSON. With an oAuth entry it starts a performance trace and calls
 * productService.fetchProducts, passing a ProductServiceCallback that carries the parsed config
 * into the next step. A missing oAuth entry or a blank config instead launches
 * GeneralErrorNotifier or FailureNotifier with the callback on the main thread and logs a
 * non-fatal warning.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.content.model.AnalyticsErrorLogger
import config2.ProductRequestParams
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffMobileGatewayConfig

internal class FetchProductsCoroutine(
    private val productRepository: ProductRepository,
    private val productCodesForPage: List<String>,
    private val callback: ResultCallback
) {
    /**
     * The safety-net check runs first, so the product service config is read only when that path
     * is off.
     */
    operator suspend fun invoke() {
        if (isSafetyNetEnabled()) {
            ProductRepository.requestWithSafetyNet(
                productRepository,
                productCodesForPage,
                callback,
                productRepository.callType,
                1
            )
        } else {
            // Debug builds read a separate key, so the debug config can change without touching
            // what release builds read.
            val remoteConfig = if (DevFlags.isDebugBuild) {
                RepositoryAccessor.getRepository().remoteConfig.getString("productServiceConfig_debug")
            } else {
                RepositoryAccessor.getRepository().remoteConfig.getString("productServiceConfig")
            }

            // A blank config is never handed to Gson and goes to the failure branch at the end
            // instead.
            if (remoteConfig.isNotBlank()) {
                Gson().fromJson(
                    remoteConfig,
                    ProductRequestParams::class.java
                ).also {
                    // Without oAuth parameters there is nothing to pass to fetchProducts, so the
                    // general error path is taken.
                    if (it.oAuth != null) {
                        FirebasePerformance.getInstance()
                            .newTrace("product_service_request").also {
                                it.start()
                            }

                        // The callback receives the parsed config, the page codes and callType, so
                        // the follow-up request can be built from the same values once
                        // fetchProducts answers.
                        productRepository.productService.fetchProducts(
                            it.oAuth, ProductServiceCallback(
                                productRepository, it,
                                productCodesForPage, productRepository.callType, callback
                            )
                        )
                    } else {
                        // The notifier runs in a newly launched main-thread coroutine, so this
                        // method does not wait for it, and the log below runs straight away.
                        CoroutineScope(Dispatchers.Main).launch {
                            GeneralErrorNotifier(
                                callback
                            )()
                        }
                        // The exception is created only to be logged as a non-fatal warning and is
                        // never thrown.
                        Exception("Request fail with missing oAuth , isBff: false").also {
                            AnalyticsErrorLogger.logNonFatal(
                                "product_service_error",
                                "Warning",
                                it
                            )
                        }
                    }
                }
            } else {
                // A blank config uses FailureNotifier, whereas a missing oAuth entry uses
                // GeneralErrorNotifier.
                CoroutineScope(Dispatchers.Main).launch {
                    FailureNotifier(
                        callback
                    )()
                }
                Exception("Request fail with empty config , isBff: false").also {
                    AnalyticsErrorLogger.logNonFatal(
                        "product_service_error",
                        "Warning",
                        it
                    )
                }
            }
        }
    }

    /**
     * Decides whether product requests take the safety-net path by parsing mobileGatewayConfig and
     * picking the productDetailsEnabled flag for the environment. In debug builds the selected
     * backend target chooses qa, preprod or production, and any other target gives null. Release
     * builds use production. A null flag gives false, and so does any exception while reading or
     * parsing the config, such as malformed JSON.
     */
    private fun isSafetyNetEnabled(): Boolean {
        val repository = RepositoryAccessor.getRepository()
        return try {
            val mobileGatewayRemoteConfig =
                repository.remoteConfig.getString("mobileGatewayConfig")

            val mobileGatewayConfig =
                Gson().fromJson(
                    mobileGatewayRemoteConfig,
                    BffMobileGatewayConfig::class.java
                )

            (if (DevFlags.isDebugBuild) {
                when (TestToolsSettings.backendTarget) {
                    BackendTarget.T9_BFFQA, BackendTarget.T9_MOCK_PDSBFFQA -> mobileGatewayConfig.productDetailsEnabled?.qa
                    BackendTarget.T16_BFFPREPROD, BackendTarget.NCFP -> mobileGatewayConfig.productDetailsEnabled?.preprod
                    BackendTarget.PROD_BFFPROD -> mobileGatewayConfig.productDetailsEnabled?.production
                    else -> null
                }
            } else {
                mobileGatewayConfig.productDetailsEnabled?.production
            }) ?: false
        } catch (e: Exception) {
            false
        }
    }
}
