package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class BagRefreshSuspend(private val forceRefresh: Boolean, private val fragment: BagFragment, private val isRetry: Boolean) {

    suspend operator fun invoke() {
        if (forceRefresh) {
            // Force the time that it was last updated to zero
            fragment.cartRepository.lastUpdateTime = 0
        }
        // The load always passes forceRefresh = true. The constructor flag only decides whether
        // lastUpdateTime is reset first.
        fragment.cartRepository.loadCartData(
            callback = BagFetchCallback(fragment, isRetry),
            isUserLoggedIn = fragment.viewModel.isSignedIn,
            forceRefresh = true,
            shouldUseGuestCheckout = !fragment.loginUserHelper.isLoggedIn(),
        )
    }
}
