/*
 * Decides whether checkout can go on to payment. On success it filters the bag items with
 * out-of-stock status and opens payment options when there are none. Otherwise it clears loading
 * and posts that list for retry. On error it clears loading and shows a general error snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.constants.StockStatus
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class OutOfStockCallback(
    val viewModel: PaymentBaseViewModel,
) : ResultCallback {
    override fun onError(
        code: Int,
        message: String,
    ) {
        viewModel.isLoading.setValue(Event(false))
        val errorCode = ErrorCode.GENERAL_ERROR
        viewModel.generalErrorEvent.postValue(Event(SnackbarMessage(TextOrResource(errorCode.message), errorCode.code)))
    }

    override fun onSuccess(response: Any) {
        val outOfStockList = (viewModel.bagRepository.bagObjectsLiveData.value)
            ?.filter { it.apiCartObj?.stockStatus == StockStatus.OUT_OF_STOCK.value }
        // A missing bag list counts as empty, so it also opens payment options.
        if (outOfStockList.isNullOrEmpty()) {
            viewModel.paymentOptionsEvent.setValue(true)
        } else {
            viewModel.isLoading.setValue(Event(false))
            viewModel.retryState.postValue(Event(outOfStockList))
        }
    }
}
