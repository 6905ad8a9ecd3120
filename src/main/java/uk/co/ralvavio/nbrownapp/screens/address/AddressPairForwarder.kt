/*
 * Copies the pair carried by an event into the new-or-edit view model's address error, wrapped in
 * a new event, and skips null content.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event

class AddressPairForwarder(
    private val fragment: AddressNewOrEditFragment
) : (Event<Pair<*, *>>) -> Unit {
    override fun invoke(param: Event<Pair<*, *>>) {
        val content = param.peekContent() ?: return
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.addressError.value = Event(content as Pair<Boolean, String>)
    }
}
