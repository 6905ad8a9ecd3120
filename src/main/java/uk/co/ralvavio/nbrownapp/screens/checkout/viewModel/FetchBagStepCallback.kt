package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.status.ApiStatus
import app.status.MultipleApiResult
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

/**
 * Ends the fetch-bag step once the unmatched cart lines are removed: success, or the first error
 * the removals met.
 */
class FetchBagStepCallback(private val viewModel: CheckoutViewModel) : ResultCallback {
    override fun onSuccess(data: Any?) {
        viewModel.postApiResult(CheckoutStep.INIT_FETCH_BAG.ordinal, MultipleApiResult(ApiStatus.SUCCESS))
    }

    override fun onError(status: Int, message: String) {
        val step = CheckoutStep.INIT_FETCH_BAG.ordinal
        val failure = ApiFailObject(step, message, status, true, CheckoutUtils.isCartError(status))
        viewModel.postApiResult(step, MultipleApiResult(ApiStatus.FAIL, failure))
    }
}
