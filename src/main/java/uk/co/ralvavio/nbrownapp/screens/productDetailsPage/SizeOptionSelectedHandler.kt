/*
 * Applies a picked size: it records the size, looks up the variant with the current colour and
 * that size, and selects it with a size_selected analytics event, or posts a general error if none
 * matches. Either way it then logs the variant code to crashlyticsInterface, closes the sheet,
 * adds to bag if asked and tracks a variant view.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import ui.message.Event
import app.config.AnalyticsEventData
import analytics.AnalyticsProvider
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class SizeOptionSelectedHandler(
    private val productPage: ProductDetailsFragment,
    private val addToBag: Boolean
) : (SizeColourOption) -> Unit {
    override fun invoke(option: SizeColourOption) {
        productPage.viewModel.selectedSize.setValue(option.displayName)

        val productDetails = productPage.viewModel.productDetails.value
        val variants = productDetails?.variants
        val selectedVariant = variants
            ?.firstOrNull { variant -> productPage.viewModel.selectedVariant.value?.colour == variant.colour && variant.size == option.displayName }
        if (selectedVariant == null) {
            productPage.viewModel.errorEvent.setValue(Event(ErrorCode.GENERAL_ERROR))
        } else {
            productPage.viewModel.selectedVariant.setValue(selectedVariant)
            val selectedVariant = productPage.viewModel.selectedVariant.value
            selectedVariant?.let { variant ->
                val eventData = AnalyticsEventData(
                    eventName = "size_selected",
                    page = "PDP",
                    itemName = productPage.viewModel.productDetails.value?.productName,
                    itemCode = variant.productVariantCode?.substring(0, 5),
                    price = variant.price,
                    size = variant.size
                )
                AnalyticsProvider.getInstance().trackEvent(eventData)
            }
        }

        // After an error this step still runs with the earlier variant, and a missing code is
        // logged as an empty string.
        productPage.crashlyticsInterface.trackEvent(
            "SIZE-OPTION-CHANGE",
            productPage.viewModel.selectedVariant.value?.productVariantCode ?: ""
        )

        productPage.bottomSheetHelper.dismissDialog()
        if (addToBag) {
            productPage.addToBag()
        }
        productPage.trackVariantView(productPage.viewModel.selectedVariant.value, false)
    }
}
