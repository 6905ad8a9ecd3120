package uk.co.ralvavio.nbrownapp.screens.productSearch

import error.ErrorState
import error.ErrorViewState
import text.ErrorMessage
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Results are ignored once the fragment is no longer added. This avoids touching its views after
 * it is detached.
 */
class PredictiveSearchCallback(
    private val fragment: ProductSearchFragment,
    private val searchedWord: String
) : ResultCallback<List<SearchSuggestion>> {

    override fun onError(code: Int, message: String) {
        if (fragment.isAdded) {
            // On error, previous suggestions are cleared before the error is shown.
            fragment.showPredictiveResults(searchedWord, emptyList())
            fragment.mainViewModel.errorState.value =
                ErrorState(ErrorViewState(ErrorMessage(message)))
        }
    }

    override fun onSuccess(response: List<SearchSuggestion>) {
        if (fragment.isAdded) {
            fragment.updateEmptyState(false)
            fragment.showPredictiveResults(searchedWord, response)
            fragment.lastSearchedWord = searchedWord
            fragment.lastSearchResults = response
        }
    }
}
