/*
 * Handles a ZaldeNex result by storing the response for the view model's current product number.
 * It then either logs the error or recomputes whether the selected size equals the size in that
 * response. isZaldeNexEnabled is switched off on every call.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import com.zaldenex.sdk.android.models.connection.TFAPIResponse
import logging.Logger2
import uk.co.ralvavio.nbrownapp.helpers.ErrorResult
import uk.co.ralvavio.nbrownapp.helpers.ValueHolder

class ProductReviewsResultHandler(private val viewModel: ProductDetailsPageViewModel) : kotlin.jvm.functions.Function1<ValueHolder, kotlin.Unit> {
    override fun invoke(result: ValueHolder) {
        // Cleared before anything else, on success and on error alike.
        viewModel.isZaldeNexEnabled = false
        // A null value gives a null map, and a missing product key gives null; both make
        // pdpResponse null.
        val getResult = result.value as HashMap<String, TFAPIResponse>?
        val pdpResponse = getResult?.let { it[viewModel.productNumber] }

        // Set before the error check, so every call overwrites zaldenexData, and an error normally
        // stores null.
        viewModel.zaldenexData.setValue(pdpResponse)

        when (result) {
            is ErrorResult -> Logger2.logError(result.error)
            else -> {
                // This is true only when a size is chosen and equals the ZaldeNex size; an error
                // leaves it untouched.
                viewModel.isRecommendedSizeSelected.setValue(
                    (viewModel.selectedSize.value?.isNotEmpty() == true
                        && viewModel.zaldenexData.value?.size == viewModel.selectedSize.value)
                )
            }
        }
    }
}
