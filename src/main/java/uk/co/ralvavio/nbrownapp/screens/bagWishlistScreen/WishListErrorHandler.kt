package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows wishlist errors as a snackbar, but only when fragment.isAdded is true.
 */
class WishListErrorHandler(val fragment: WishListFragment) : (Event<*>) -> Unit {
    override fun invoke(p1: Event<*>) {
        // The event content must be an ErrorCode or null; any other type throws
        // ClassCastException. Null is ignored.
        val err = p1.getContentIfNotHandled() as ErrorCode?
        err?.let {
            // errors with code 10001 are not shown to the user
            if (fragment.isAdded && it.code != 10001)
                (fragment.activity as? BaseActivityForFragment)?.showSnackbarMessage(Snackbar.LENGTH_LONG, it.message)
        }
    }
}
