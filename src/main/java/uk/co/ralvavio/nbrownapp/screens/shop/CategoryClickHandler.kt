package uk.co.ralvavio.nbrownapp.screens.shop

import uk.co.ralvavio.nbrownapp.core.analytics.MenuNavigationEvent
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * Router with strategy for handling a Category item click. If the item has additional categories, click
 * should be handled by the parent activity to show the inner category level.
 *
 * Whereas if there are no additional categories, we navigate to the product list page.
 *
 */

class CategoryClickHandler(private val shopFragment: ShopFragment) : (CategoryObject) -> Unit {

    override fun invoke(category: CategoryObject) {
        // The screen view is tracked on every click, before the branch.
        shopFragment.nbFirebaseAnalytics.trackScreenView("Menu", category.name)
        val additionalCategories = category.additionalCategories
        // A null or empty list counts as a leaf and opens the product list.
        if (additionalCategories != null && additionalCategories.isNotEmpty()) {
            // Navigation is skipped silently if there is no main activity or navigator.
            shopFragment.mainActivity?.nbNavigator?.navigatePopIf(
                NavDestination.SHOP_INNER_LEVEL.toRoute(category),
                false
            )
        } else {
            // Sent only for leaf categories; the name fills both fields.
            shopFragment.nbFirebaseAnalytics.trackAnalyticsEvent(
                MenuNavigationEvent(
                    category.name,
                    category.name
                )
            )
            // The category's relative URL serves as the product list's search query.
            val plpArgs = PlpNavArgs(
                searchQuery = CatalogueSearchQuery(
                    searchUrl = category.relativeUrl
                ),
                pageTitle = category.name
            )

            shopFragment.mainActivity?.nbNavigator?.openPlp(plpArgs)
        }
    }
}
