/*
 * Passes each search response to the fragment's updateClearFacetButton, so the fragment method can
 * be handed around as a function value.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import app.content.model.CatalogueSearchResponseObject

class UpdateClearButtonVisibilityReference(private val fragment: ProductListPageFragment) : Function1<CatalogueSearchResponseObject, Unit> {
    override fun invoke(response: CatalogueSearchResponseObject) {
        fragment.updateClearFacetButton(response)
    }
}
