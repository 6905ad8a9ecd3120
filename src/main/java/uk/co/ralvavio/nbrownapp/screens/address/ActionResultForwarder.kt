/*
 * Shows the address-change fragment's error dialog for the failure carried by an event, and
 * ignores events whose content is null.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.ApiFailObject
import ui.message.Event

class ActionResultForwarder(
    private val fragment: AddressChangeFragment
) : (Event<ApiFailObject>) -> Unit {
    override fun invoke(param: Event<ApiFailObject>) {
        val failure = param.peekContent() ?: return
        fragment.showErrorDialog(failure)
    }
}
