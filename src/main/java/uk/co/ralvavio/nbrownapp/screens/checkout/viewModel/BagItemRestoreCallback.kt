package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Re-adding one saved item: either outcome moves on to the next item; only the first error of a
 * pass is kept in the view model's restoreState.
 */
class BagItemRestoreCallback(private val next: RestoreNextBagItemAction) : ResultCallback {
    override fun onSuccess(data: Any?) {
        next()
    }

    override fun onError(status: Int, message: String) {
        if (next.viewModel.restoreState == null) {
            next.viewModel.restoreState = Pair(message, status)
        }
        next()
    }
}
