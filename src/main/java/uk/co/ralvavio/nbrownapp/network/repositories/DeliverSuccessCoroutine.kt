package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchSuggestion

/**
 * A class responsible for delivering the success result of search suggestions to the callback.
 *
 * This class is used to notify the UI or other components that the search suggestion operation
 * was successful, passing the results as a list of [SearchSuggestion] objects.
 *
 * @param callback The callback to notify with the success result.
 * @param responseMapped The list of mapped search suggestions to be delivered.
 *
 * @constructor Creates an instance of [DeliverSuccessCoroutine] with the specified callback and mapped responses.
 */
class DeliverSuccessCoroutine(
    private val callback: ResultCallback,
    private val responseMapped: List<SearchSuggestion>
) {

    /**
     * Invokes the success callback, delivering the mapped search suggestions.
     *
     * This method is called when the search suggestion operation succeeds, passing the
     * successful results back to the callback.
     */
    suspend operator fun invoke() {
        // The list is delivered exactly as given to the constructor, on the caller's dispatcher.
        // An empty list still goes through onSuccess, not onError.
        callback.onSuccess(responseMapped)
    }
}
