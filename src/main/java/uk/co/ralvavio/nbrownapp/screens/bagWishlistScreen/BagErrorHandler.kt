/*
 * Handles bag error events. A handled or null event, or a view that is not ready, does nothing;
 * otherwise the bag is reloaded first and then the error is shown. A full bag offers moving the
 * selected wishlist item as a snackbar action when there is an item and an activity, and falls
 * back to an error dialog when either is missing; every other code gets a plain snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment

import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import com.google.android.material.snackbar.Snackbar

class BagErrorHandler(
    private val bagFragment: BagFragment
) : (Event<ErrorCode?>) -> Unit {

    override fun invoke(invoke: Event<ErrorCode?>) {
        // Stops here when the event gives no content, so each error is shown at most once.
        val errorCode = invoke.getContentIfNotHandled() ?: return
        if (bagFragment.isViewReady()) {
            bagFragment.reloadBag()
            when (errorCode) {
                ErrorCode.BAG_LIMIT_REACHED -> {
                    val wishlistItem = bagFragment.viewModel.selectedItem
                    // The activity is only looked up when there is a wishlist item, so a null here
                    // means either one is missing.
                    val mainActivity = if (wishlistItem != null) bagFragment.mainActivity else null
                    if (wishlistItem == null || mainActivity == null) {
                        // Builds the dialog callback and calls it straight away.
                        ErrorDialogCallback(bagFragment, errorCode)()
                    } else {
                        BaseActivityForFragment.showSnackbar(
                            mainActivity,
                            errorCode.message,
                            bagFragment.getString(StringResourceIds.add_item_to_wishlist_instead),
                            WishlistItemRemover(bagFragment, wishlistItem)
                        )
                    }
                }
                else -> {
                    // Every other error code shows a plain long snackbar with no action.
                    bagFragment.mainActivity?.showSnackbarMessage(
                        duration = Snackbar.LENGTH_LONG,
                        snackbarMessage = errorCode.message
                    )
                }
            }
            // Compared by numeric code, not by enum identity; rebinding every row redraws
            // quantities that were left showing an over-limit value.
            if (errorCode.code == ErrorCode.QUANTITY_GREATER_THAN_MAX.code) {
                bagFragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
