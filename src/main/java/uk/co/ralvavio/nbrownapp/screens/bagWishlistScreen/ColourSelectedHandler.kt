/*
 * Reacts to a colour picked for a wishlist item: it finds the item's product, chooses a variant,
 * updates the item in the view model, saves the new variant in a coroutine and posts an analytics
 * event.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.viewModelScope
import app.config.AnalyticsEventData
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

internal class ColourSelectedHandler(private val fragment: WishListFragment) :
    Function2<BagWishlistPageObject, String, Unit> {

    override fun invoke(bagWishlistPageObject: BagWishlistPageObject, colour: String) {
        val viewModel = fragment.viewModel

        val product = viewModel.findBagItem(bagWishlistPageObject)

        var error: ErrorCode? = null
        // The first choice is a variant that matches both the picked colour and the item's current
        // size.
        var selectedVariant = product?.variants?.firstOrNull { it.colour == colour && it.size == bagWishlistPageObject.getSize() }

        if (selectedVariant == null) {
            // Without that match it takes any variant in the colour, or else the first variant,
            // and flags the error even when a same-colour variant is found.
            selectedVariant = product?.variants?.firstOrNull { it.colour == colour } ?:
                    product?.variants?.first()

            error = ErrorCode.PRODUCT_VARIANT_DOES_NOT_EXIST
        }

        viewModel.updateItem(bagWishlistPageObject, product, selectedVariant, error, true)

        val variantCode = selectedVariant?.productVariantCode
        // The save runs only when the chosen variant has a code, and it runs in the view model's
        // scope.
        if (variantCode != null) {
            viewModel.viewModelScope.launch {
                viewModel.updateWishlistItemVariant(bagWishlistPageObject, variantCode)
            }
        }

        viewModel.recentlyViewedSource.value = AnalyticsEventData(
            "colour_selected",
            "WISHLIST",
            product?.productName,
            product?.productNumber,
            selectedVariant?.price,
            colour,
            quantity = bagWishlistPageObject.getQuantity(),
        )
    }
}
