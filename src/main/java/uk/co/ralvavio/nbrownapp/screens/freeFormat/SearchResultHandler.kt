/*
 * Opens a product list for a search. The event's first string becomes the search term, and the
 * optional second string is passed as the second PlpNavArgs argument.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

class SearchResultHandler(private val fragment: FreeFormatFragment) : (Event<Pair<String, String?>>) -> Unit {

    override fun invoke(param: Event<Pair<String, String?>>) {
        param.getContentIfNotHandled()?.let { pair ->
            with(FreeFormatFragment) {
                // Nothing opens when mainActivity or nbNavigator is null.
                fragment.mainActivity?.nbNavigator?.openPlp(
                   PlpNavArgs(
                       CatalogueSearchQuery(
                            searchTerm = pair.first,
                       ), pair.second)
                )
            }
        }
    }

}
