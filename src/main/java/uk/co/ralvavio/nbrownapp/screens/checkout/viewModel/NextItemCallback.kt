/*
 * Chains item updates: a success asks the view model to check the next index of the same list, and
 * an error ends the chain and clears loading.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.BagObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class NextItemCallback(
    val viewModel: PaymentBaseViewModel,
    val items: List<BagObject>,
    val index: Int,
) : ResultCallback {
    override fun onError(
        code: Int,
        message: String?,
    ) {
        viewModel.isLoading.postValue(Event(false))
    }

    override fun onSuccess(response: Any?) {
        viewModel.checkMultipleApiResults(index + 1, items)
    }
}
