/*
 * Turns a tapped filter group into navigation to the filter list screen by building a route string
 * from the group's name and passing it to the navigator.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterListDestination
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse

class FilterGroupNavigateAction(
    private val navigator: Navigator
) : Function1<SearchProductsResponse.FilterGroup, Unit> {
    override fun invoke(filterGroup: SearchProductsResponse.FilterGroup) {
        // Route is the destination's base route followed by the serialized group name
        val filterListRoute = FilterListDestination.baseRoute + "/" +
            StringNavType.serializeValue("groupName", filterGroup.name)
        // The raw string must match the route pattern FilterListDestination registers; a group
        // named Size gives the base route, a slash, then the serialized Size.
        navigator.navigate(filterListRoute)
    }
}
