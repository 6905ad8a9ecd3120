/*
 * Passes a boolean event not yet handled to the view model's toggle state, only while the fragment
 * is bound and productObserver is enabled.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event

class ToggleStateCallback(private val owner: BagFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let { toggleState ->
            if (owner.isBound() && owner.productObserver.isEnabled) {
                owner.viewModel.toggleState.value = toggleState
            }
        }
    }
}
