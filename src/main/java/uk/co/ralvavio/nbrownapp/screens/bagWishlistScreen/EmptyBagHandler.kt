package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event

class EmptyBagHandler(private val fragment: BagFragment) : (Event<Boolean?>) -> Unit {
    override fun invoke(result: Event<Boolean?>) {
        // Show the loading placeholders when not refreshing and no cart items have loaded yet

        if (result.peekContent() != null && fragment.viewModel.isRefreshing.value != true && fragment.cartRepository.bagObjectsLiveData.value == null) {
            fragment.showLoadingPlaceholders()
        }
    }
}
