package uk.co.ralvavio.nbrownapp.product.feature.plp

import app.di.Failure
import app.di.Success
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.search.Url

// Runs a search for the given route and applies the result to the view model.
class SearchQueryCoroutine(private val model: PlpViewModel, private val query: Url) {
    suspend operator fun invoke() {
        val result = (model.productRepository as ProductRepositoryImpl).searchByRoute(query)
        // On failure only the loading-more flag is cleared; no error state is set and current
        // products stay.
        when (result) {
            is Success -> model.onSearchResponse(result.data)
            is Failure -> model.isLoadingMoreFlow.value = false
        }
    }
}
