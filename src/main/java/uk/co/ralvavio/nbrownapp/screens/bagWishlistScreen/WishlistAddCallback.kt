/*
 * Receives the result of moving a wishlist item into the bag. Both outcomes first post a refresh
 * event of false. An error shows a snackbar, with an edit-bag action when the bag limit is
 * reached. Success removes the item from the wishlist, confirms with a snackbar and sends two
 * analytics records.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.brand.BrandHelper
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import app.ui.components.SnackbarHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment
import cart.CartAnalytics
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.core.analytics.AddToCartEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import com.google.android.material.snackbar.Snackbar

internal class WishlistAddCallback(
    private val fragment: WishListFragment,
    private val item: BagWishlistPageObject,
    private val product: ProductDetailsObject?,
    private val variant: ProductVariant?,
) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        val viewModel = fragment.viewModel
        viewModel.refreshEvent.postValue(Event(false))

        // Only the bag-limit code gets custom text with the product name and an action; any other
        // code shows the message that was passed in. Both branches need the main activity, so
        // nothing is shown without one.
        if (errorCode == ErrorCode.BAG_LIMIT_REACHED.code) {
            fragment.mainActivity?.let { activity ->
                val text = fragment.resources.getString(
                    StringResourceIds.error_bag_limit_reached_wishlist,
                    item.productName,
                )
                val actionLabel = fragment.getString(StringResourceIds.edit_bag)
                BaseActivityForFragment.showSnackbar(activity, text, actionLabel, MainActivityCallback(fragment))
            }
        } else {
            fragment.mainActivity?.showSnackbarMessage(
                Snackbar.LENGTH_LONG,
                message,
            )
        }
    }

    override fun onSuccess(data: Any?) {
        // postValue can be called from any thread.
        fragment.viewModel.refreshEvent.postValue(Event(false))
        fragment.viewModel.removeItem(item)

        val activity = fragment.mainActivity
        // The confirmation is skipped once the activity is finishing or destroyed.
        if (activity != null &&
            !activity.isFinishing && !activity.isDestroyed
        ) {
            SnackbarHelper(
                fragment.requireView(),
                fragment.getString(StringResourceIds.added_to_bag),
                Snackbar.LENGTH_LONG,
                fragment.getString(StringResourceIds.view_action),
                HideMainProgressLambda(fragment),
            ).show()
        }

        // Missing values fall back to defaults: 0.0 for value, and empty text for id, name, colour
        // and option number. Quantity is always 1 and category is empty. inStock is "true" unless
        // outOfStockNotReturning is true, so an unknown variant counts as in stock.
        fragment.analyticsTracker?.trackEvent(
            AddToCartEvent(
                value = variant?.price?.toDouble() ?: 0.0,
                currency = BrandHelper.getCurrencyCode(),
                ProductDetailItem(
                    id = product?.productNumber.orEmpty(),
                    name = product?.productName.orEmpty(),
                    price = variant?.price,
                    brand = product?.brands?.firstOrNull(),
                    variant = variant?.size,
                    quantity = 1,
                    category = "",
                    colour = variant?.colour.orEmpty(),
                    onSale = (variant?.onSale == true).toString(),
                    inStock = (variant?.outOfStockNotReturning != true).toString(),
                    optionNumber = variant?.productVariantCode.orEmpty(),
                ),
            ),
        )

        val context = fragment.context
        // The second log needs a product, a variant and a context, so it is skipped when any of
        // them is null.
        if (product != null && variant != null && context != null) {
            CartAnalytics.create().logAddToCart(context, variant, product)
        }
    }
}
