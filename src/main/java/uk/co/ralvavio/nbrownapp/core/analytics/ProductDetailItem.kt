/*
 * Describes one product for detail-level analytics and converts it to a Firebase item bundle,
 * adding custom keys for colour, sale, stock and option number.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class ProductDetailItem(
    val id: String,
    val name: String,
    val price: Float? = null,
    val brand: String? = null,
    val variant: String? = null,
    val quantity: Long? = null,
    val category: String? = null,
    val colour: String? = null,
    val onSale: String? = null,
    val inStock: String? = null,
    val optionNumber: String? = null,
) {
    /**
     * Price is rounded half-up to two decimals and null gives 0.0, e.g. 4.125f becomes 4.13; other
     * nulls stay as null entries, and the four custom fields pass through unchanged.
     */
    fun toBundle(): Bundle = bundleOf(
        FirebaseAnalytics.Param.ITEM_ID to id,
        FirebaseAnalytics.Param.ITEM_NAME to name,
        FirebaseAnalytics.Param.PRICE to AnalyticsEvent.roundToTwoDecimals(price),
        FirebaseAnalytics.Param.ITEM_BRAND to brand,
        FirebaseAnalytics.Param.ITEM_VARIANT to variant,
        FirebaseAnalytics.Param.QUANTITY to quantity,
        FirebaseAnalytics.Param.ITEM_CATEGORY to category,
        "item_colour" to colour,
        "item_is_on_sale" to onSale,
        "item_in_stock" to inStock,
        "item_option_number" to optionNumber,
    )
}
