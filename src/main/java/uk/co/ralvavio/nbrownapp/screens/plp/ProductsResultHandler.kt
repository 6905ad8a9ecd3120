/*
 * Receives events that carry a search response and a flag, shows the results container, and passes
 * both to ProductListPageFragment.handleProductsResult.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.view.View
import app.content.model.CatalogueSearchResponseObject
import ui.message.Event

/** Shows the results container and hands new search results to the fragment */
internal class ProductsResultHandler(
    private val fragment: ProductListPageFragment
) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        val result = event.peekContent() as Pair<CatalogueSearchResponseObject, Boolean>? ?: return
        fragment.binding.includedBinding.rootView.visibility = View.VISIBLE
        // Results are handled when the fragment is added, or otherwise when isScreenActive is
        // true; the container is shown in either case.
        if (fragment.isAdded) {
            ProductListPageFragment.handleProductsResult(fragment, result.first, result.second)
        } else if (fragment.isScreenActive) {
            ProductListPageFragment.handleProductsResult(fragment, result.first, result.second)
        }
    }
}
