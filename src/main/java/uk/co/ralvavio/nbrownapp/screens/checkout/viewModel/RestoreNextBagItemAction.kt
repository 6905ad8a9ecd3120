package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.database.BagItem

/**
 * Moves the restore pass on to the item after index.
 */
class RestoreNextBagItemAction(
    val viewModel: CheckoutViewModel,
    private val items: ArrayList<BagItem>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.restoreBagItems(index + 1, items)
    }
}
