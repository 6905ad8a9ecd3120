/*
 * Handles one text change in the address field after a delay. It acts only if owner.toastCounter
 * still equals the sequence it was created with, so a task that a newer change has outdated does
 * nothing. It uses postValue, which lets it run off the main thread.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import address.FindSuggestAddressEventData
import ui.message.Event
import uk.co.ralvavio.nbrownapp.ResourceIds

class AddressTextWatcherTask(
        private val owner: AddressNewOrEditViewModel,
        private val sequence: Int,
        private val text: CharSequence,
        private val layoutId: Int
) : Runnable {

    override fun run() {
        if (owner.toastCounter == sequence) {
            val textLength = text.length
            val addressSuggestions = owner.addressSuggestions

            // Empty text posts an event with no suggestions.
            if (textLength > 0) {
                val textString = text.toString()
                // Text that differs from lastErrorText starts a search, but only on the suggestion
                // layout and only when no save is running. Setting isSaving first stops a later
                // task from starting a second search.
                if (owner.lastErrorText != text.toString()) {
                    // only run is suggestion view
                    if (layoutId == ResourceIds.layout_address_suggestion) {
                        if (!owner.isSaving) {
                            if (textString.isNotEmpty()) {
                                owner.isSaving = true
                                owner.searchAddress(1, textString, "")
                            } else {
                                addressSuggestions.postValue(
                                    Event(FindSuggestAddressEventData(
                                        textString, false, null
                                    ))
                                )
                            }
                        }
                    }
                } else {
                    // Text equal to lastErrorText reposts the stored addressEvent, if there is
                    // one.
                    if (owner.addressEvent != null) {
                        addressSuggestions.postValue(
                            Event(FindSuggestAddressEventData(
                                text.toString(), false, owner.addressEvent
                            ))
                        )
                    }
                }
            } else {
                addressSuggestions.postValue(
                    Event(FindSuggestAddressEventData(text.toString(), false, null))
                )
            }
        }
    }

}
