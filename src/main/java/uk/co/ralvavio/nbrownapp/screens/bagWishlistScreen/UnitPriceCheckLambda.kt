/*
 * Moves fetchBagItems on to the next index after one unit-price check, first storing any returned
 * pair as pendingQuantity. A null pair leaves pendingQuantity unchanged; for example, index 2
 * continues at 3.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.ApiCartEntry
import app.checkout2.BagProductRemoveObject

class UnitPriceCheckLambda(
    private val viewModel: BagViewModel,
    private val list: ArrayList<BagProductRemoveObject>,
    private val unitPriceZeroList: ArrayList<ApiCartEntry>,
    private val index: Int,
    private val callback: (ArrayList<ApiCartEntry>) -> Unit
): (Pair<String, Int>?) -> Unit {
    override fun invoke(pair: Pair<String, Int>?) {
        if (pair != null) {
            (viewModel as BagViewModel).pendingQuantity = pair
        }
        (viewModel as BagViewModel).fetchBagItems(list, unitPriceZeroList, index + 1, callback)
    }
}
