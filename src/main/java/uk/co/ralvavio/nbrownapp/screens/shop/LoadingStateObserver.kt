package uk.co.ralvavio.nbrownapp.screens.shop

import ui.message.Event

/**
 * Passes the requested loading state on to the main view model, if the event carries one.
 */
class LoadingStateObserver(private val shopFragment: ShopFragment) : (Event<Boolean>) -> Unit {

    /**
     * A null content leaves the main loading state unchanged.
     */
    override fun invoke(loadingEvent: Event<Boolean>) {
        loadingEvent.peekContent()?.let { loading ->
            shopFragment.mainViewModel.isLoading.setValue(loading)
        }
    }
}
