/*
 * Used by CategoryResultHandler as the error view's extraSetup. Setting the list to GONE also
 * frees its layout space.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import android.view.View

/**
 * Hides the categories RecyclerView.
 */
class HideLoadingIndicator(private val shopFragment: ShopFragment) : () -> Unit {
    override fun invoke() {
        shopFragment.binding.recyclerView.visibility = View.GONE
    }
}
