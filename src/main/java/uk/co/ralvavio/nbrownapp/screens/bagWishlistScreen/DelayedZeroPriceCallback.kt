/*
 * Waits 200 ms, then launches the callback with the zero-unit-price entries on the view model's io
 * dispatcher in viewModelScope. invoke returns without waiting for the callback.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.lifecycle.viewModelScope
import app.checkout2.ApiCartEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedZeroPriceCallback(
    private val viewModel: BagViewModel,
    private val callback: (ArrayList<ApiCartEntry>) -> Unit,
    private val unitPriceZeroList: ArrayList<ApiCartEntry>,
) {
    suspend operator fun invoke() {
        delay(200)
        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
            callback.invoke(unitPriceZeroList)
        }
    }
}
