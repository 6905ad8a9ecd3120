package uk.co.ralvavio.nbrownapp.screens.shop

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ErrorType

/**
 * Handles a category result error state by showing the parent Activity error state,
 * with callbacks for a retry.
 */
class CategoryResultHandler(private val shopFragment: ShopFragment) : (ErrorCode) -> Unit {

    override fun invoke(errorCode: ErrorCode) {
        // Does nothing without a main activity. The immediate retry hides the list; the click
        // handler reloads it.
        shopFragment.mainActivity?.showErrorView(
            if (errorCode == ErrorCode.NETWORK_ERROR) ErrorType.NETWORK_ERROR else ErrorType.GENERAL_ERROR,
            showErrorTypeMessage = true,
            extraSetup = HideLoadingIndicator(shopFragment),
            refreshPage = ShowLoadingIndicator(shopFragment)
        )
    }
}
