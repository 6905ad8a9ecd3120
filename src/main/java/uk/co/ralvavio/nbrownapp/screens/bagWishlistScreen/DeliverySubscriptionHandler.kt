/*
 * Handles moving a wishlist item into the bag. It starts a refresh and looks up the item's product
 * details and the variant matching its sku7. A delivery-subscription SKU that is already in the
 * local bag, or that is blocked by a pending login, is instead removed from the wishlist with an
 * explanatory snackbar. Every other case goes to updateBagItem with the details found.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import data.SkuUtils
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

class DeliverySubscriptionHandler(
    private val wishListFragment: WishListFragment
) : (BagWishlistPageObject) -> Unit {

    override fun invoke(item: BagWishlistPageObject) {
        val fragment = wishListFragment
        fragment.viewModel.refreshEvent.value = Event(true)
        val productDetails = fragment.viewModel.getProductDetails(item)
        val sku = item.sku7
        // Both values may be null when no details are loaded; they are passed on unchanged.
        val productVariant = productDetails?.variants?.firstOrNull { it.productVariantCode == sku }
        if (SkuUtils.isDeliverySubscriptionSku(sku)) {
            val localBagRepo = LocalBagRepository
            if (localBagRepo.isDeliveryItemInBag || fragment.isPendingLogin) {
                // The refresh is ended only on this path; the updateBagItem paths leave it to the
                // fragment.
                fragment.viewModel.refreshEvent.value = Event(false)
                fragment.viewModel.removeItem(item)
                // When both conditions hold, the already-in-bag message wins.
                val message = if (localBagRepo.isDeliveryItemInBag) {
                    val text = fragment.deliverySubscriptionText
                    fragment.getString(StringResourceIds.delivery_subscription_in_bag_already, text)
                } else {
                    val text = fragment.deliverySubscriptionText
                    fragment.getString(StringResourceIds.delivery_subscription_already_active, text)
                }
                // The duration is passed as a number of milliseconds rather than a Snackbar length
                // constant.
                fragment.mainActivity?.showSnackbarMessage(
                    duration = 5000,
                    message = message
                )
            } else {
                fragment.updateBagItem(
                    bagWishlistItem = item,
                    productDetails = productDetails,
                    productVariant = productVariant
                )
            }
        } else {
            fragment.updateBagItem(
                bagWishlistItem = item,
                productDetails = productDetails,
                productVariant = productVariant
            )
        }
    }
}
