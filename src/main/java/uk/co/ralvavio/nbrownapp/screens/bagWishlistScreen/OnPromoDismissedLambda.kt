package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event

class OnPromoDismissedLambda(
    private val fragment: BagFragment
) : (Boolean) -> Unit {
    /**
     * Clears the delete-clicked state whatever the confirmed flag holds.
     */
    override fun invoke(confirmed: Boolean) {
        fragment.viewModel.deleteItemClicked.value = Event(false)
    }
}
