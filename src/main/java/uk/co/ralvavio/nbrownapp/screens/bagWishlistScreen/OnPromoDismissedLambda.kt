package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event

class OnPromoDismissedLambda(
    private val fragment: BagFragment
) : (Boolean) -> Unit {
    /**
     * Clears the snackbar whatever the confirmed flag holds.
     */
    override fun invoke(confirmed: Boolean) {
        fragment.viewModel.snackbarMessage.value = Event(false)
    }
}
