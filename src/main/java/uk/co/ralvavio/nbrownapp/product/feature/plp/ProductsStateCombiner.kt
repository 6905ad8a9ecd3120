package uk.co.ralvavio.nbrownapp.product.feature.plp

import dr.PromoBannerData

// Combines the product list, promo banner and loading flag into the UI state.
class ProductsStateCombiner(private val model: PlpViewModel) {
    operator fun invoke(list: List<*>?, b: PromoBannerData?, loading: Boolean): PlpUiState {
        val resp = model.searchResponse
        // A null list maps to Loading, while an empty list still yields Loaded. Filters and sort
        // options stay empty until a search response exists.
        return if (list != null) {
            PlpUiStateLoaded(
                products = list,
                promoBanner = b,
                filters = resp?.filterGroups ?: emptyList(),
                sortOptions = resp?.sortOptions ?: emptyList(),
                isLoadingMore = loading,
            )
        } else PlpUiStateLoading
    }
}
