/*
 * Handles a colour chosen in the size and colour sheet. It records the change for crash reporting,
 * picks a matching variant of the loaded product, stores it as selected and sends a
 * "colour_selected" analytics event. If no product is loaded, or the colour has no in-stock
 * variant, it posts a general error instead. It always dismisses the bottom sheet and reports a
 * view of whichever variant is selected afterwards, which may be the previous one.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import analytics.AnalyticsProvider
import analytics.ScreenTracker
import app.config.AnalyticsEventData
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class ColourOptionChangeHandler(
    private val fragment: ProductDetailsFragment
) : (SizeColourOption) -> Unit {

    override fun invoke(colourOption: SizeColourOption) {
        val crashlyticsInterface = fragment.crashlyticsInterface
        val vm = fragment.viewModel
        // An empty string is logged when no variant is selected.
        val productSku = vm.selectedVariant.value?.sku9 ?: ""
        crashlyticsInterface.trackEvent("COLOUR-OPTION-CHANGE", productSku)

        val product = vm.productDetails.value
        fun handleError() {
            vm.errorEvent.value = Event(ErrorCode.GENERAL_ERROR)
        }
        // prefer an in-stock variant in the selected size, else any in-stock variant of the colour
        val variantPrevious = if (product != null) {
            val currentSize = vm.selectedSize.value
            val variant = if (currentSize.isNullOrEmpty()) {
                product.variants.find {
                    it.colour == colourOption.displayName && it.outOfStockNotReturning != true
                }
            } else {
                product.variants.find {
                    it.colour == colourOption.displayName && it.size == vm.selectedSize.value && it.outOfStockNotReturning != true
                } ?: run {
                    // The chosen size isn't stocked in this colour, so it is cleared before
                    // falling back to any in-stock variant of the colour.
                    vm.selectedSize.value = null
                    product.variants.find {
                        it.colour == colourOption.displayName && it.outOfStockNotReturning != true
                    }
                }
            }

            variant
        } else {
            handleError()
            null
        }

        val variant = variantPrevious

        if (variant == null) {
            // A missing product already posted the error above, so this guard keeps it from being
            // posted twice.
            if (product != null) handleError()
        } else {
            vm.selectedVariant.value = variant
            AnalyticsProvider.getInstance().trackEvent(
                AnalyticsEventData(
                    eventName = "colour_selected",
                    page = "PDP",
                    itemName = vm.productDetails.value?.productName,
                    itemCode = vm.productDetails.value?.productNumber,
                    price = vm.selectedVariant.value?.price,
                    colour = vm.selectedVariant.value?.colour
                )
            )
        }

        fragment.bottomSheetHelper.dismissDialog()
        // When no match was found, selectedVariant is unchanged, so the earlier variant is
        // reported.
        fragment.trackVariantView(fragment.viewModel.selectedVariant.value, false)
    }
}
