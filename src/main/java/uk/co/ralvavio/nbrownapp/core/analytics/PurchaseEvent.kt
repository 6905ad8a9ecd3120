/*
 * Builds the purchase event: shipping and value go through roundToTwoDecimals, and each
 * ProductDetailItem becomes its own bundle in the items list.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

/**
 * A null openToBuy is sent as an empty Open_To_Buy string, while ViewCartEvent sends null in the
 * same case.
 */
class PurchaseEvent(
    transactionId: String,
    shipping: Double?,
    value: Double?,
    currency: String,
    coupon: String,
    paymentType: String,
    openToBuy: Boolean?,
    purchaseItems: List<ProductDetailItem>
) : AnalyticsEvent(
    "purchase", bundleOf(
        "transaction_id" to transactionId,
        "shipping" to roundToTwoDecimals(shipping),
        "value" to roundToTwoDecimals(value),
        "currency" to currency,
        "coupon" to coupon,
        "Payment_Type" to paymentType,
        "Open_To_Buy" to (openToBuy?.toString() ?: ""),
        "items" to arrayListOf(*purchaseItems.map { it.toBundle() }.toTypedArray())
    )
)
