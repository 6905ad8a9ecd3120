/*
 * Shows the error code's message in a long snackbar, or shows nothing and returns null when
 * fragment.mainActivity is null.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import com.google.android.material.snackbar.Snackbar

class ErrorDialogCallback(private val fragment: BagFragment, private val errorState: ErrorCode) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.mainActivity?.showSnackbarMessage(
            Snackbar.LENGTH_LONG,
            snackbarMessage = errorState.message
        )
    }
}
