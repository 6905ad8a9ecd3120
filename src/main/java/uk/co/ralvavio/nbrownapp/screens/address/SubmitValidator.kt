/*
 * Checks the confirmed address's postcode before passing a snackbar message on to the new-or-edit
 * view model's address result.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import ui.message.SnackbarMessage

class SubmitValidator(
    private val fragment: AddressNewOrEditFragment
) : (Event<SnackbarMessage>) -> Unit {
    override fun invoke(param: Event<SnackbarMessage>) {
        val snackbar = param.peekContent() ?: return
        // With no confirmed details or no postcode, the value is null and the message is
        // forwarded.
        val postcode = fragment.newOrEditViewModel.confirmedAddressDetails?.postCode
        // A blank postcode shows the postcode error instead of the message.
        if (postcode != null && postcode.isBlank()) {
            AddressNewOrEditFragment.showPostcodeRemarkErrorDialog(fragment)
        } else {
            fragment.viewModel.addressResult.value = Event(snackbar)
        }
    }
}
