/*
 * Handles the outcome of an add-to-bag request from the delivery subscription screen. Both
 * outcomes first post Event(false) to the fragment view model's deliveryOptions and then show a
 * snackbar through the hosting activity. On error, the sku length, the native checkout flag and
 * the error code choose the message and its action. On success it also tracks the event, shows the
 * delivery layout and logs cart analytics.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import ui.message.Event
import app.config.FeatureFlags
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import cart.CartAnalytics
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.BagMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import com.google.android.material.snackbar.Snackbar

/** Handle the result of product added to bag request */
class AddToBagCallback(val fragment: UnlimitedDeliveryFragment, val productDetails: ProductDetailsObject, val productVariant: ProductVariant, val sku: String) :
    ResultCallback {

    /** In case of failure hide the loader and show an error message, with an option to add the product to the wish list where possible */
    override fun onError(code: Int, message: String) {
        // This closes the Event(true) that SubscriptionProductCallback posts when the action
        // button is tapped.
        fragment.viewModel.deliveryOptions.value = Event(false)
        // Only a seven-character sku gets the flag-dependent handling. Any other length falls to
        // the plain error snackbar below, which has no wish list action.
        if (sku.length == 7) {
            if (FeatureFlags.isNativeCheckoutEnabled()) {
                // With native checkout on, the bag-limit code gets an edit bag action that
                // switches to the bag tab. Every other code shows the server message unchanged.
                if (code == ErrorCode.BAG_LIMIT_REACHED.code) {
                    fragment.mainActivity?.let { BaseActivityForFragment.showSnackbar(it,
                        fragment.getString(StringResourceIds.error_bag_limit_reached_unlimited_delivery),
                        fragment.getString(StringResourceIds.edit_bag),
                        DismissLoadingLambda(fragment)
                    ) }
                } else {
                    fragment.mainActivity?.showSnackbarMessage(Snackbar.LENGTH_LONG, message)
                }
            } else {
                // With the flag off, the snackbar offers adding to the wish list.
                // AddToWishListLambda takes the first five characters of this sku, which the
                // length check above guarantees.
                fragment.mainActivity?.let { BaseActivityForFragment.showSnackbarEnum(it,
                    BagMessage.PDP_MSG_ERROR_ADDING_TO_BAG,
                    function = AddToWishListLambda(fragment, sku, productVariant, productDetails)
                ) }
            }
        } else {
            fragment.mainActivity?.let { BaseActivityForFragment.showSnackbarEnum(it,
                BagMessage.PDP_MSG_ERROR_ADDING_TO_BAG
            ) }
        }
    }

    override fun onSuccess(response: Any?) {
        // The cast result is unused. A null or non-String response throws here before any UI
        // change.
        response as String
        fragment.viewModel.deliveryOptions.value = Event(false)
        // A null sku9 is tracked as an empty string.
        fragment.screenTracker.trackEvent("ADD-TO-BAG", productVariant.sku9.orEmpty())
        fragment.showDeliveryLayout()
        /** Confirmation message */
        fragment.mainActivity?.let { BaseActivityForFragment.showSnackbarEnum(it,
            BagMessage.ADDED_TO_BAG,
            function = DismissLoadingLambda(fragment)
        ) }
        // Analytics are skipped when the fragment has no context.
        fragment.context?.let {
            CartAnalytics.create().logAddToCart(it, productVariant, productDetails)
        }
    }
}
