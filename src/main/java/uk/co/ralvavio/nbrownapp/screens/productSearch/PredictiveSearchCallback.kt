/*
 * Receives the outcome of one predictive search for one typed word and passes it to the fragment,
 * ignoring it once the fragment is no longer added.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import uk.co.ralvavio.nbrownapp.helpers.ErrorType
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class PredictiveSearchCallback(
    private val fragment: ProductSearchFragment,
    private val searchedWord: String
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        if (fragment.isAdded) {
            fragment.showPredictiveResults(searchedWord, emptyList())
            // A code of -1 maps to the network error view; any other code maps to the general
            // error view.
            fragment.mainActivity?.showErrorView(if (code == -1) ErrorType.NETWORK_ERROR else ErrorType.GENERAL_ERROR)
        }
    }

    override fun onSuccess(data: Any?) {
        val response = data as List<SearchSuggestion>
        if (fragment.isAdded) {
            fragment.updateEmptyState(false)
            fragment.showPredictiveResults(searchedWord, response)
            // These are stored only on success, so a failed search keeps the previous word and
            // results.
            fragment.lastSearchedWord = searchedWord
            fragment.lastSearchResults = response
        }
    }
}
