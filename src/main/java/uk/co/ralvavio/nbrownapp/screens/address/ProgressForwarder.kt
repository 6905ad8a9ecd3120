/*
 * Copies a non-null loading flag from an event into the new-or-edit fragment's view model loading
 * value.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event

class ProgressForwarder(
    private val fragment: AddressNewOrEditFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(param: Event<Boolean>) {
        val content = param.peekContent() ?: return
        fragment.viewModel.loading.value = content
    }
}
