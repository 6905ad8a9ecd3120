/*
 * After a half-second delay, sets the view model's shimmer flag to the given value and hides the
 * image shimmer if the binding is ready.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import kotlinx.coroutines.delay
import viewutils.hideShimmerLayouts

internal class ShimmerDelayCoroutine(private val fragment: ProductDetailsFragment, private val it: Boolean) {

    suspend fun run() {
        delay(500)
        fragment.viewModel.showShimmerLive.value = it
        if (fragment.isBindingReady()) {
            hideShimmerLayouts(fragment.binding.sflImage)
        }
    }
}
