/*
 * Builds and sends the begin-checkout analytics event from the delivery fragment's bag when called
 * with the customer's details, which may be null.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import account.CustomerDetails
import app.brand.BrandHelper
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.core.analytics.BeginCheckoutEvent
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutCompanionHolder
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository

class TrackCheckoutFunction(
    private val fragment: CheckoutDeliveryFragment
) : (CustomerDetails?) -> Unit {
    override fun invoke(customerDetails: CustomerDetails?) {
        // A missing cart total is reported as 0.0; the total becomes a Double only for the event,
        // while the limit check below fetches the BigDecimal again.
        val total = BaseCartRepository.getCartTotal(fragment.bagRepository)?.toDouble() ?: 0.0
        val currencyCode = BrandHelper.currencyCode
        val items = fragment.bagRepository.bagObjectsLiveData.value ?: emptyList()
        val cartItems = items.map { it.toAnalyticsProduct() }
        // Missing customer details, missing available credit and a missing cart total are all
        // passed as zero to the limit check, whose last argument is always zero here.
        val isOverLimit = CheckoutCompanionHolder.exceedsLimit(
            customerDetails?.creditAccount,
            customerDetails?.availableCredit ?: BigDecimal.ZERO,
            BaseCartRepository.getCartTotal(fragment.bagRepository) ?: BigDecimal.ZERO,
            BigDecimal.ZERO
        )
        fragment.analyticsService.trackEvent(
            BeginCheckoutEvent(
                total,
                currencyCode,
                cartItems,
                isOverLimit
            )
        )
    }
}
