/*
 * Records a select-item analytics event for a tapped product, then passes the same sku, name and
 * price to ProductListPageFragment.onProductClicked. The list name depends on how the screen was
 * opened, and the login state is read from LoginHelperHolder at click time.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import uk.co.ralvavio.nbrownapp.core.analytics.CartItem
import uk.co.ralvavio.nbrownapp.core.analytics.SelectItemEvent
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

/** Fires the analytics select-item event, then hands the click on to the fragment */
internal class ProductAnalyticsHandler(
    private val fragment: ProductListPageFragment
) : (String, String, Float, Int) -> Unit {
    override fun invoke(sku: String, name: String, price: Float, position: Int) {
        val tracker = fragment.analyticsService
        // Opened from the search screen, the list name is "Search Results"; otherwise, or without
        // navArgs, it is searchTermsText.
        val listName = fragment.navArgs?.let {
            if (it.initFromSearchScreen) "Search Results" else fragment.searchTermsText
        } ?: fragment.searchTermsText

        tracker.trackEvent(
            SelectItemEvent(
                position = position,
                listName = listName,
                loggedIn = LoginHelperHolder.getInstance().isLoggedIn(),
                item = CartItem(
                    id = sku,
                    name = name,
                    price = price,
                )
            )
        )
        ProductListPageFragment.onProductClicked(fragment, sku, name, price)
    }
}
