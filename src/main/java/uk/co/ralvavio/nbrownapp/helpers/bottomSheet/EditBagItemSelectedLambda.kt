package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import app.edititem.SheetAction
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject

/**
 * Wraps a function as a named class; the arguments are forwarded only when both are present.
 */
class EditBagItemSelectedLambda(private val onEditBagItemSelected: (editItemOption: SheetAction, bagItem: BagWishlistPageObject) -> Unit): (SheetAction?, BagWishlistPageObject?) -> Unit {
    override fun invoke(editOption: SheetAction?, bagProduct: BagWishlistPageObject?) {
        if (editOption != null && bagProduct != null) onEditBagItemSelected(editOption, bagProduct)
    }
}
