/*
 * Applies the first address from a retrieve response to the new-or-edit form and stops the loading
 * indicator.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import drabevio.DrabevioRetrieveResponse
import ui.message.Event

class OnAddressListLoadedLambda(private val fragment: AddressNewOrEditFragment) :
    (Event<DrabevioRetrieveResponse?>) -> Unit {

    override fun invoke(event: Event<DrabevioRetrieveResponse?>) {
        val response = event.getContentIfNotHandled()
        if (response != null) {
            fragment.newOrEditViewModel.loadingEvent.value =
                Event(false)
            // The item list must be non-null here. Only the first item is applied and an empty
            // list changes nothing.
            if (response.items!!.isNotEmpty()) {
                fragment.newOrEditViewModel.applyDrabevioResult(response.items!![0]!!, false)
            }
        }
    }
}
