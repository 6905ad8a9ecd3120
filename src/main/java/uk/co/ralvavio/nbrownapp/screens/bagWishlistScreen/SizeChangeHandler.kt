/*
 * Applies a size picked in the bottom sheet by asking the view model to change the item's size to
 * the option's display name, and then dismisses the sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.ui.components.BackHandlingDialog
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

class SizeChangeHandler(
    private val bagFragment: BagFragment,
    private val item: BagWishlistPageObject,
    private val bottomSheet: BackHandlingDialog
) : (SizeColourOption) -> Unit {

    override fun invoke(newSize: SizeColourOption) {
        bagFragment.viewModel.changeSize(
            itemChanged = item,
            newSize = newSize.displayName,
            activity = bagFragment.activity
        )
        // Dismissed only after the changeSize call returns.
        bottomSheet.dismiss()
    }
}
