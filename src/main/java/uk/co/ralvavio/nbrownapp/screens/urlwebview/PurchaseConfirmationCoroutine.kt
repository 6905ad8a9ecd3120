/*
 * Reads the web view's data layer after a page load and, when it describes a confirmed order,
 * sends purchase events to AppsFlyer, Firebase Analytics, mPulse and the conversion tracker. The
 * activity's isPageLoaded flag links separate calls: a non-confirmation page sets it from
 * previousOrderPlaced, and a later confirmation reads its negation to choose between
 * first_purchase and af_purchase. The shared UrlWebViewActivity.overrideBrandCodeCache holds the
 * last order id handled. When the same id is read again, the Firebase and mPulse block is skipped.
 * AppsFlyer (when its flag is on) and the conversion tracker are not guarded by that cache.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.os.Bundle
import analytics.MPulseEvents
import app.config.FeatureFlags
import app.content.model.DataLayerObject
import cart.CartAnalytics
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import conversion.ConversionTrackerProvider
import logging.Logger
import uk.co.ralvavio.nbrownapp.deprecated.injectDataLayer
import uk.co.ralvavio.nbrownapp.deprecated.DataLayerScript
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPromptPrefs

class PurchaseConfirmationCoroutine(
    private val extractor: DataLayerScript,
    private val activity: UrlWebViewActivity,
) {
    /**
     * Expects the page to be loaded in activity.binding.webView already; it suspends until the
     * data layer injection returns, and a null result does nothing.
     */
    suspend fun run() {
        var dataLayerObject: DataLayerObject?

        val webview = activity.binding.webView
        // The data layer script runs on the extractor's main dispatcher, whose callback resumes this call
        dataLayerObject = injectDataLayer(webview, extractor)
        Logger.log("TEST LOG CHECKOUT DataLayer: $dataLayerObject")

        // All three must be present; a data layer without an orderId or confirmation details
        // counts as an ordinary page and only updates isPageLoaded below.
        if (dataLayerObject != null && dataLayerObject.orderConfirmationDetails != null && dataLayerObject.orderId != null) {
            Logger.log("Logging order confirmation")
            ReviewPromptPrefs.markReviewPromptQueued(activity)
            
            // isPageLoaded holds the previousOrderPlaced value from the last non-confirmation
            // page; if that was false, this is true and AppsFlyer gets first_purchase instead of
            // af_purchase.
            val isFirstPurchaseWithinSession = !activity.isPageLoaded
            
            // AppsFlyer Tracking for Purchase (af_purchase)
            val tracker = CartAnalytics.create()
            if (FeatureFlags.isAppsFlyerEnabled()) {
                val appsFlyerRevenueParams = java.util.HashMap<String, Any>()
                
                // 1. Generic Information
                val products = arrayListOf<String?>()
                val quantities = arrayListOf<String?>()
                val contentTypes = mutableListOf<Int>()
                
                // Each purchased product adds one entry to each of the three lists, so they stay
                // equal in length and in the same order; missing fields become NO_SKU, NO_NAME or
                // 1.
                dataLayerObject?.orderConfirmationDetails?.purchasedProducts?.forEach { product ->
                    products.add(product.sku7 ?: "NO_SKU")
                    quantities.add(product.colour ?: "NO_NAME")
                    contentTypes.add(product.quantity ?: 1)
                }
                
                var userId: String = dataLayerObject.accountDetails?.accountRef ?: "NO_USER_ID"
                appsFlyerRevenueParams["af_customer_user_id"] = userId
                appsFlyerRevenueParams["af_content_id"] = tracker.toStringArray(products)
                appsFlyerRevenueParams["af_content_type"] = tracker.toStringArray(quantities)
                appsFlyerRevenueParams["af_quantity"] = contentTypes.toIntArray()
                appsFlyerRevenueParams["af_currency"] = "GBP"
                
                // 2. Revenue Information
                var revenue = "0.00"
                // The revenue is passed on as the page's string, for example "49.99", without
                // parsing; an absent value becomes "0.00".
                revenue = dataLayerObject?.orderConfirmationDetails?.orderRevenue ?: "0.00"
                appsFlyerRevenueParams["af_revenue"] = revenue
                
                // 3. Transaction Information
                var receiptId = "NO_ORDER_ID"
                receiptId = dataLayerObject.orderId ?: "NO_ORDER_ID"
                appsFlyerRevenueParams["af_receipt_id"] = receiptId
                
                // 4. Custom Params
                var payerType: Any = "unknown"
                // creditAccount keeps whatever type the data layer gives it; only a missing value
                // becomes the string unknown.
                payerType = dataLayerObject.accountDetails?.creditAccount ?: "unknown"
                appsFlyerRevenueParams["credit_customer"] = payerType
                
                var uniqueRef: Any = dataLayerObject.orderId ?: "NO_ORDER_ID"
                appsFlyerRevenueParams["af_order_id"] = uniqueRef

                if (isFirstPurchaseWithinSession) {
                    AppsFlyerLib.getInstance().logEvent(activity, "first_purchase", appsFlyerRevenueParams)
                } else {
                    AppsFlyerLib.getInstance().logEvent(activity, "af_purchase", appsFlyerRevenueParams)
                }
            }
            
            // Reloading the confirmation for order 123 after it was logged finds 123 in the cache,
            // so this block is skipped; the !! relies on the null check at the top.
            if (UrlWebViewActivity.overrideBrandCodeCache != dataLayerObject.orderConfirmationDetails!!.id) {
                val details = dataLayerObject.orderConfirmationDetails
                details?.let {
                    val products = details.purchasedProducts
                    products?.let {
                        // Builds one Firebase item bundle per product: size defaults to onesize,
                        // price defaults to 0, and quantity is added only when it is known.
                        val items = products.map { product ->
                            val item = Bundle()
                            item.putString(FirebaseAnalytics.Param.ITEM_ID, product.sku7)
                            item.putString(FirebaseAnalytics.Param.ITEM_NAME, product.colour)
                            item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.size ?: "onesize")
                            item.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brand)
                            item.putFloat(FirebaseAnalytics.Param.PRICE, product.price?.toFloat() ?: 0.0f)
                            product.quantity?.let {
                                item.putLong(FirebaseAnalytics.Param.QUANTITY, it.toLong())
                            }
                            item
                        }

                        val builder = ParametersBuilder()
                        details.currency?.let { builder.param(FirebaseAnalytics.Param.CURRENCY, it) }
                        details.orderRevenue?.let {
                            builder.param(FirebaseAnalytics.Param.VALUE, it.toDouble())
                        }
                        details.id?.let { builder.param(FirebaseAnalytics.Param.TRANSACTION_ID, it) }
                        details.shipping?.let {
                            // A shipping string that is not numeric is sent as 0.0, so the rest of
                            // the purchase event is still logged.
                            val shippingDouble = try {
                                it.toDouble()
                            } catch (error: Exception) {
                                0.0
                            }
                            builder.param(FirebaseAnalytics.Param.SHIPPING, shippingDouble)
                        }
                        details.affiliation?.let { builder.param(FirebaseAnalytics.Param.AFFILIATION, it) }

                        builder.param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())

                        activity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, builder.bundle)
                        // Order value and checkout reach mPulse only inside this guarded block, so
                        // they follow the same once-per-order rule as the Firebase purchase event.
                        details.orderRevenue?.let {
                            MPulseEvents.trackOrderValue(it.toFloat(), false)
                        }

                        MPulseEvents.trackCheckout(false)
                    }
                }
            }

            // This is stored on every confirmed read, whether or not the guarded block ran, so the
            // next read of the same id is recognised.
            UrlWebViewActivity.overrideBrandCodeCache = dataLayerObject.orderConfirmationDetails!!.id
            var transactionId = ""
            transactionId = dataLayerObject.orderConfirmationDetails!!.id ?: ""
            var accountRef = ""
            accountRef = dataLayerObject.accountDetails?.accountRef ?: ""
            Logger.log("TEST LOG PURCHASE: $transactionId, $accountRef")

            // Conversion tracking uses the web view's context and runs on every confirmed read,
            // outside the order-id guard; a missing id or account ref is sent as an empty string.
            val appContext = activity.binding.webView.context
            ConversionTrackerProvider.forContext(appContext)
                    .trackPurchase(
                            dataLayerObject.orderConfirmationDetails!!.id ?: "",
                            dataLayerObject.accountDetails?.accountRef ?: ""
                    )
        } else if (dataLayerObject != null) {
            // Only non-confirmation pages reach this point; a missing previousOrderPlaced counts
            // as true, so the next confirmation is logged as af_purchase rather than
            // first_purchase.
            activity.isPageLoaded = dataLayerObject.accountDetails?.previousOrderPlaced ?: true
        }
    }

}
