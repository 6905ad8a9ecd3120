package uk.co.ralvavio.nbrownapp.screens.shop

import android.view.View
import ui.message.Event

/**
 * Signals loading, requests the categories again and shows the RecyclerView.
 */
class ShowLoadingIndicator(private val shopFragment: ShopFragment) : () -> Unit {
    override fun invoke() {
        shopFragment.viewModel.loadingState.setValue(Event(true))
        shopFragment.viewModel.loadNavigationItems()
        // Undoes the GONE set by HideLoadingIndicator when the retry first fired.
        shopFragment.binding.recyclerView.visibility = View.VISIBLE
    }
}
