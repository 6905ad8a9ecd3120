/*
 * Holds one cart line and turns it into a Firebase item bundle; only id and name are required.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class CartItem(
    val id: String,
    val name: String,
    val variant: String? = null,
    val brand: String? = null,
    val price: Float? = null,
    val category: String? = null,
    val quantity: Long? = null,
) {
    /**
     * A null price becomes 0.0 through roundToTwoDecimals, while the other null fields stay as
     * null entries; a null index, which BeginCheckoutEvent passes, stores a null INDEX.
     */
    fun toBundle(index: Int?): Bundle = bundleOf(
        FirebaseAnalytics.Param.ITEM_ID to id,
        FirebaseAnalytics.Param.ITEM_NAME to name,
        FirebaseAnalytics.Param.ITEM_VARIANT to variant,
        FirebaseAnalytics.Param.ITEM_BRAND to brand,
        FirebaseAnalytics.Param.PRICE to AnalyticsEvent.roundToTwoDecimals(price),
        FirebaseAnalytics.Param.ITEM_CATEGORY to category,
        FirebaseAnalytics.Param.QUANTITY to quantity,
        FirebaseAnalytics.Param.INDEX to index,
    )
}
