package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import navargs.StringNavType
import fh.Navigator
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterListDestination
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import wb.navigateTo
import wb.toRoute

class FilterGroupNavigateAction(
    private val navigator: Navigator
) : Function1<SearchProductsResponse.FilterGroup, Unit> {
    /**
     * Opens the filter list screen for one group, identified by its name.
     */
    override fun invoke(filterGroup: SearchProductsResponse.FilterGroup) {
        // Route is the destination's base route followed by the serialized group name
        val filterListRoute = FilterListDestination.baseRoute + "/" +
            StringNavType.serializeValue("groupName", filterGroup.name)
        navigator.navigateTo(toRoute(filterListRoute))
    }
}
