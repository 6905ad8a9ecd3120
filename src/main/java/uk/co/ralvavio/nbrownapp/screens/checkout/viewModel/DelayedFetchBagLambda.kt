/*
 * Waits 200 ms, then posts a SUCCESS result for the INIT_FETCH_BAG step to the checkout view
 * model.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.status.ApiStatus
import app.status.MultipleApiResult
import kotlinx.coroutines.delay

class DelayedFetchBagLambda(
    private val viewModel: CheckoutViewModel
) {
    suspend operator fun invoke() {
        // delay suspends without blocking, and if the caller's coroutine is cancelled during the
        // wait, no result is posted.
        delay(200)
        // Release result
        viewModel.postApiResult(CheckoutStep.INIT_FETCH_BAG.ordinal, MultipleApiResult(ApiStatus.SUCCESS))
    }
}
