/*
 * Colour-picker callback: it casts its argument to SizeColourOption, passes the option's display
 * name and the host activity to changeColour, then dismisses the dialog.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.ui.components.BackHandlingDialog
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

class ColourChangeHandler(
    private val fragment: BagFragment,
    private val item: BagWishlistPageObject,
    private val bs: BackHandlingDialog
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val selectedColour = p1 as SizeColourOption
        val fragment = fragment
        fragment.viewModel.changeColour(item, selectedColour.displayName, fragment.requireActivity())
        bs.dismiss()
    }
}
