/*
 * Copies a non-null snackbar message from an event into the address-change view model's address
 * result, wrapped in a new event.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import ui.message.SnackbarMessage

class ItemSelectForwarder(
    private val fragment: AddressChangeFragment
) : (Event<SnackbarMessage>) -> Unit {
    override fun invoke(param: Event<SnackbarMessage>) {
        val snackbar = param.peekContent() ?: return
        fragment.viewModel.addressResult.value = Event(snackbar)
    }
}
