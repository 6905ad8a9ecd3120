/*
 * A suspend wrapper that passes the collected unitPriceZeroList to the callback when invoked,
 * without suspending itself.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.ApiCartEntry

class ZeroPriceSuspendLambda(
    private val callback: (ArrayList<ApiCartEntry>) -> Unit,
    private val unitPriceZeroList: ArrayList<ApiCartEntry>
) {
    suspend fun invoke() {
        callback.invoke(unitPriceZeroList)
    }
}
