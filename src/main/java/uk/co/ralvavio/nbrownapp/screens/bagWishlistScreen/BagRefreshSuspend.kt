package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository

class BagRefreshSuspend(private val forceRefresh: Boolean, private val fragment: BagFragment, private val isRetry: Boolean) {

    suspend operator fun invoke() {
        if (forceRefresh) {
            // Force the time that it was last updated to zero
            fragment.cartRepository.lastUpdateTime = 0
        }
        // The load always passes refreshAll = true. The constructor flag only decides whether
        // lastUpdateTime is reset first.
        BaseCartRepository.loadBag(
            repository = fragment.cartRepository,
            callback = BagLoadCallback(fragment, isRetry),
            isNative = fragment.viewModel.isSignedIn,
            refreshAll = true,
        )
    }
}
