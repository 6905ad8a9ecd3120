package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchSuggestion

/**
 * A coroutine that wraps the `searchPredictive` function in a repository.
 *
 * This class is used to perform the search query in a coroutine and handle the results
 * through a provided callback. It encapsulates the logic for initiating the search
 * using the provided repository and query text.
 *
 * @param repository The repository responsible for handling the predictive search request.
 * @param queryText The search query string to be used for predictive search.
 * @param callback The callback to receive the search results or error.
 *
 * @constructor Creates an instance of [SearchProductsCoroutine] with the specified parameters.
 */
class SearchProductsCoroutine(
    private val repository: PredictiveSearchRepository,
    private val queryText: String,
    private val callback: ResultCallback
) {

    /**
     * The search runs on whatever dispatcher invokes this. Results and errors reach callback
     * through the repository, so nothing is returned here.
     */
    suspend operator fun invoke() {
        repository.searchPredictive(queryText, callback)
    }
}
