/*
 * Applies the quantity picked in a bottom sheet to one bag item through the view model, then
 * dismisses that sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.ui.components.BackHandlingDialog

internal class QuantitySelectedHandler(private val bagFragment: BagFragment, private val bagWishlistPageObject: BagWishlistPageObject, private val bs: BackHandlingDialog) : (Int) -> Unit {

    override fun invoke(quantity: Int) {
        bagFragment.viewModel.updateQuantity(quantity, bagWishlistPageObject)
        bs.dismiss()
    }

}
