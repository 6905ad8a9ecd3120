/*
 * Turns a one-shot search event into PLP navigation. The first value becomes the catalogue search
 * term and the second the page title, and nothing happens when the fragment has no activity or
 * navigator.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed

import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * Handles PLP search navigation.
 */
class PlpSearchHandler(
    private val fragment: HomeFeedFragment
) : (Event<Pair<String, String?>>) -> Unit {
    override fun invoke(event: Event<Pair<String, String?>>) {
        event.getContentIfNotHandled()?.let { (searchValue, source) ->
            fragment.mainActivity?.nbNavigator?.openPlp(
                PlpNavArgs(
                    searchQuery = CatalogueSearchQuery(searchTerm = searchValue),
                    pageTitle = source
                )
            )
        }
    }
}
