/*
 * Sends AppsFlyer in-app events for add-to-cart and add-to-wishlist. Each method first checks
 * FeatureFlags.isAppsFlyerEnabled and returns without sending when it is off. Otherwise it fills a
 * parameter map and logs it through the AppsFlyerLib singleton. Instances come only from create,
 * because the constructor is private, and no state is kept between calls.
 */
package cart

import android.content.Context
import app.brand.BrandHelper
import app.config.FeatureFlags
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

class CartAnalytics private constructor() {

    companion object {
        fun create(): CartAnalytics = CartAnalytics()
    }

    /**
     * Copies the list into a new array of the same length and order; null entries stay null.
     */
    fun toStringArray(list: ArrayList<String?>): Array<String?> {
        return list.toTypedArray<String?>()
    }

    fun logAddToCart(
        context: Context?,
        productVariant: ProductVariant,
        product: ProductDetailsObject,
    ) {
        if (!FeatureFlags.isAppsFlyerEnabled()) {
            return
        }
        // CONTENT_TYPE carries the product name. A missing name or currency falls back to a
        // placeholder or GBP, and quantity is always sent as 1 whatever the variant.
        val eventValues1 = HashMap<String?, Any?>()
        eventValues1.put(AFInAppEventParameterName.PRICE, productVariant.price)
        eventValues1.put(
            AFInAppEventParameterName.CONTENT_ID, product.productNumber
        )
        eventValues1.put(
            AFInAppEventParameterName.CONTENT_TYPE,
            product.productName ?: "NO_PRODUCT_NAME"
        )
        eventValues1.put(
            AFInAppEventParameterName.CURRENCY, product.currencyCode ?: "GBP"
        )
        eventValues1.put(AFInAppEventParameterName.QUANTITY, 1)
        AppsFlyerLib.getInstance()
            .logEvent(context, AFInAppEventType.ADD_TO_CART, eventValues1)
    }

    fun logAddToWishlist(context: Context?, price: Float, sku7: String, name: String) {
        if (!FeatureFlags.isAppsFlyerEnabled()) {
            return
        }

        val eventValues1 = HashMap<String?, Any?>()
        eventValues1.put(AFInAppEventParameterName.PRICE, price)
        eventValues1.put(AFInAppEventParameterName.CONTENT_ID, sku7)
        eventValues1.put(AFInAppEventParameterName.CONTENT_TYPE, name)
        // Currency here comes from the brand rather than the product: EUR for euro brands and GBP
        // otherwise, unlike logAddToCart, which uses the product's currencyCode.
        val currency = if (BrandHelper.isEuroBrand()) "EUR" else "GBP"
        eventValues1.put(AFInAppEventParameterName.CURRENCY, currency)
        AppsFlyerLib.getInstance()
            .logEvent(context, AFInAppEventType.ADD_TO_WISH_LIST, eventValues1)
    }
}
