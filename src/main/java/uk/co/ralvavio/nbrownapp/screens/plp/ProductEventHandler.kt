package uk.co.ralvavio.nbrownapp.screens.plp

import app.config.AnalyticsEventData
import handlers.WishListClickCallback
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 5 matches the five parameters of invoke.
 */
class ProductEventHandler(private val fragment: ProductListPageFragment) :
        Lambda<Any?>(5),
        WishListClickCallback {

    /**
     * value is not forwarded, and reference is passed second.
     */
    override fun invoke(
        sku: String,
        name: String,
        value: Float,
        eventData: AnalyticsEventData,
        reference: String?
    ) = fragment.viewModel.onWishListClick(sku, reference, name, eventData)
}
