/*
 * Stateless singleton that turns currency, value and product into an AddToWishlistEvent, passing
 * all three positionally in that order.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import uk.co.ralvavio.nbrownapp.core.analytics.AddToWishlistEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ProductItem

internal object PurchaseAnalyticsFactory : (String, Double, ProductItem) -> AddToWishlistEvent {
    override fun invoke(currency: String, value: Double, item: ProductItem): AddToWishlistEvent =
        AddToWishlistEvent(
            currency,
            value,
            item
        )
}
