package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class ErrorDialogCallback(private val fragment: BagFragment, private val errorState: ErrorCode) : () -> Unit? {
    /**
     * Returns null and shows nothing when no main activity is attached.
     */
    override fun invoke(): Unit? {
        return fragment.mainActivity?.showSnackbarMessage(
            0,
            snackbarMessage = errorState.message
        )
    }
}
