/*
 * Turns the current list, banner and loading flag into screen state, taking the filter groups and
 * sort options from the view model's latest search response.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import promo.PromoBannerData
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

// Combines the product list, promo banner and loading flag into the UI state.
class ProductsStateCombiner(private val model: PlpViewModel) {
    operator fun invoke(list: List<Product>?, b: PromoBannerData?, loading: Boolean): PlpStateBase {
        val resp = model.searchResponse
        // A null list means nothing has loaded yet and gives the loading state. An empty list
        // still gives PlpUiState. With no search response, filters and sort options are empty.
        return if (list != null) {
            PlpUiState(
                plpList = list,
                promo = b,
                filterGroups = resp?.filterGroups ?: emptyList(),
                sortOptions = resp?.sortOptions ?: emptyList(),
                isLoading = loading,
            )
        } else PlpUiStateLoading
    }
}
