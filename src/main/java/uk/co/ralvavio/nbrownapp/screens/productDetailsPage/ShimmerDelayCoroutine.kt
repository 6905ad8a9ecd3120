package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import kotlinx.coroutines.delay
import utils.ViewUtils

/**
 * it is the shimmer state published once the delay ends.
 */
internal class ShimmerDelayCoroutine(private val fragment: ProductDetailsFragment, private val it: Boolean) {

    suspend fun run() {
        // Suspends 500 ms; if the scope is cancelled, nothing below runs.
        delay(500)
        fragment.viewModel.shimmerState.value = it
        if (fragment.shouldShowShimmer()) {
            ViewUtils.stopShimmers(fragment.binding.sflImage)
        }
    }
}
