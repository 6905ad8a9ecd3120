/*
 * Handles a new size chosen for a wishlist item. It picks a variant, updates the item in the view
 * model, and starts a variant update when the variant has a code. It then posts a size_selected
 * analytics record.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.config.AnalyticsEventData
import androidx.lifecycle.viewModelScope
import app.content.model.ProductVariant
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

internal class SizeSelectionLambda(val fragment: WishListFragment) : (BagWishlistPageObject, String) -> Unit {

    override fun invoke(wishListItem: BagWishlistPageObject, size: String) {
        val model = fragment.viewModel

        val productDetailsObject = model.findBagItem(wishListItem)
        // The lookup first tries the same size and colour. It then falls back to any colour in
        // that size, then to the first variant, and flags each fallback. For example, size 12
        // missing in red but present in blue yields blue 12 with PRODUCT_VARIANT_DOES_NOT_EXIST.
        var variant: ProductVariant? = productDetailsObject?.variants?.firstOrNull { it.size == size && it.colour == wishListItem.colour }

        var stockError: ErrorCode? = null
        if (variant == null) {
            val firstVariantOfSize = productDetailsObject?.variants?.firstOrNull { it.size == size }
            variant = firstVariantOfSize ?: productDetailsObject?.variants?.first()
            stockError = ErrorCode.PRODUCT_VARIANT_DOES_NOT_EXIST
        }

        // If no product details are found, the variant is also null, and updateItem still receives
        // both nulls.
        model.updateItem(wishListItem, productDetailsObject, variant, stockError, false)
        val productCode = variant?.productVariantCode
        if (productCode != null) {
            // The update task runs in viewModelScope only when the chosen variant has a code.
            model.viewModelScope.launch {
                WishlistVariantUpdateTask(model, wishListItem, productCode)
            }
        }

        // The price comes from the chosen variant, which may be a fallback of another colour or
        // size.
        val analyticsEventData = AnalyticsEventData(
            event = "size_selected",
            pageType = "WISHLIST",
            productName = productDetailsObject?.productName,
            productNumber = productDetailsObject?.productNumber,
            price = variant?.price,
            brand = size,
            quantity = wishListItem.quantity
        )
        model.recentlyViewedSource.postValue(analyticsEventData)
    }
}
