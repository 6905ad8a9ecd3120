/*
 * Handles the outcome of an add-to-bag request from the product details screen. On success it
 * clears the busy state, sends an add-to-cart analytics event built from the view model's current
 * selection, logs the addition with the constructor's variant and product, and shows a snackbar
 * whose action opens the bag tab. On failure it clears the same state and chooses the message by
 * SKU length. Seven-character SKUs get a message that offers adding the item to the wishlist
 * instead.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import app.brand.BrandHelper
import app.config.FeatureFlags
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import cart.CartAnalytics
import ui.message.Event
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.core.analytics.AddToCartEvent
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.helpers.BagMessage
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment

class AddToBagCallback(
    val fragment: ProductDetailsFragment,
    val variant: ProductVariant,
    val product: ProductDetailsObject,
    val sku: String,
    val styleSku: String
) : ResultCallback {

    override fun onSuccess(data: Any?) {
        // data must be a non-null String, otherwise the cast throws before the busy state is
        // cleared.
        val response = data as String
        // postValue can be called from any thread, so the busy flag is reset even if this callback
        // runs off the main thread.
        fragment.viewModel.addToBagState.postValue(Event(false))
        val vm = fragment.viewModel

        // This shadows the constructor's variant, so the analytics event describes the view
        // model's selection while the cart log below uses the variant passed in.
        val variant = vm.selectedVariant.value

        // Missing values fall back to defaults: value 0.0, empty id, name and colour. With no
        // selected variant the event reports onSale "false" and inStock "true", because inStock is
        // false only when outOfStockNotReturning is true.
        vm.analyticsService.trackEvent(
            AddToCartEvent(
                value = variant?.price?.toDouble() ?: 0.0,
                currency = BrandHelper.getCurrencyCode(),
                item = ProductDetailItem(
                    id = vm.productDetails.value?.productNumber ?: "",
                    name = vm.productDetails.value?.productName ?: "",
                    price = variant?.price?.toFloat(),
                    brand = vm.productDetails.value?.brands?.firstOrNull(),
                    variant = variant?.size,
                    quantity = 1,
                    category = "",
                    colour = variant?.colour ?: "",
                    onSale = (variant?.onSale == true).toString(),
                    inStock = (variant?.outOfStockNotReturning != true).toString(),
                    optionNumber = variant?.productVariantCode ?: ""
                )
            )
        )
        // The cart log runs only while the fragment has a context.
        fragment.context?.let { CartAnalytics.create().logAddToCart(it, this.variant, product) }

        // The snackbar action opens the bag tab; nothing is shown if there is no main activity.
        fragment.mainActivity?.let { activity ->
            BaseActivityForFragment.showSnackbarEnum(
                activity,
                BagMessage.ADDED_TO_BAG,
                function = {
                    fragment.mainActivity?.selectBagTab(true)
                }
            )
        }
    }

    override fun onError(errorCode: Int, message: String) {
        fragment.viewModel.addToBagState.postValue(Event(false))

        when {
            // Only SKUs of exactly seven characters get the wishlist fallback; any other length
            // shows the generic add-to-bag error.
            sku.length == CART_ITEM_SKU_LENGTH_OFFER -> {
                handleWishlistButton(errorCode, message)
            }
            else -> {
                fragment.mainActivity?.let { activity ->
                    BaseActivityForFragment.showSnackbarEnum(
                        activity,
                        BagMessage.PDP_MSG_ERROR_ADDING_TO_BAG
                    )
                }
            }
        }
    }

    private fun handleWishlistButton(errorCode: Int, errorMessage: String) {
        // A forced-failure code shows its own message and skips the wishlist offer.
        if (errorCode == ErrorCode.TEST_UTIL_FORCE_FAIL.code) {
            fragment.mainActivity?.let { activity ->
                BaseActivityForFragment.showSnackbarEnum(
                    activity,
                    BagMessage.TEST_UTILS_FORCE_FAIL
                )
            }
            return
        }

        when {
            // With native checkout on, the server's message is shown with a wishlist action that
            // also refreshes the wishlist status. Otherwise the generic error is shown and the
            // status is not refreshed.
            FeatureFlags.isNativeCheckoutEnabled() -> {
                fragment.mainActivity?.let { activity ->
                    BaseActivityForFragment.showSnackbar(
                        activity,
                        errorMessage,
                        fragment.getString(StringResources.add_item_to_wishlist_instead)
                    ) {
                        // This branch is reached only with seven-character SKUs, so substring(0,
                        // 5) is always in range; "ABCDE12" passes "ABCDE".
                        fragment.wishListItemHelper.addProduct(
                            sku.substring(0, 5),
                            sku,
                            styleSku,
                            product.offerNumber
                        )
                        fragment.viewModel.updateWishListStatus()
                    }
                }
            }
            else -> {
                fragment.mainActivity?.let { activity ->
                    BaseActivityForFragment.showSnackbarEnum(
                        activity,
                        BagMessage.PDP_MSG_ERROR_ADDING_TO_BAG,
                        function = {
                            fragment.wishListItemHelper.addProduct(
                                sku.substring(0, 5),
                                sku,
                                styleSku,
                                product.offerNumber
                            )
                        }
                    )
                }
            }
        }
    }

    companion object {
        private const val CART_ITEM_SKU_LENGTH_OFFER = 7
    }
}
