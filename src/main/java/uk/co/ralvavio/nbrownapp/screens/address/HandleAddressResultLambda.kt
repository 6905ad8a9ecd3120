/*
 * Handles the result of an address find/suggest search for AddressNewOrEditFragment. It stops the
 * loading indicator and shows a not-found error when the response has an empty item list.
 * Otherwise it searches again if the input has changed since the request, and shows suggestions.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import address.FindSuggestAddressEventData
import ui.message.Event

class HandleAddressResultLambda(private val fragment: AddressNewOrEditFragment) :
    (Event<FindSuggestAddressEventData?>) -> Unit {

    override fun invoke(event: Event<FindSuggestAddressEventData?>) {
        val searchEventData = event.getContentIfNotHandled()
        if (searchEventData != null) {
            fragment.newOrEditViewModel.loadingEvent.value = Event(false)
            val drabevioFindResponse = searchEventData.drabevioFindResponse
            val items = drabevioFindResponse?.items
            // A null item list, or a null response, is not treated as not found; it falls through
            // to the suggestion branch.
            if (items != null && items.isEmpty()) {
                AddressNewOrEditFragment.showNotFoundError(fragment)
            } else {
                val text = fragment.newOrEditViewModel.inputField.fullAddress.value
                // If the input changed while this request was in flight, search again with the
                // current text. isSaving stays true until a response matches the input.
                if (!text.isNullOrEmpty() && text != searchEventData.text &&
                    !searchEventData.isForRetrieve && searchEventData.drabevioFindResponse != null
                ) {
                    fragment.newOrEditViewModel.searchAddress(1, text, "")
                } else {
                    // A null response never triggers the new search, so it also ends saving here.
                    fragment.newOrEditViewModel.isSaving = false
                }

                // Stale suggestions are still shown while the follow-up search runs; for example,
                // results for "12 Hi" appear while "12 High" is being searched.
                if (text.isNullOrEmpty()) {
                    fragment.showSuggestions(null)
                } else {
                    fragment.showSuggestions(searchEventData.drabevioFindResponse)
                }
            }
        }
    }
}
