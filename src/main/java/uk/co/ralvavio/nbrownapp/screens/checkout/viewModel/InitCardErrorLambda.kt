/*
 * Handles a card initialisation error in one of two ways. During a multi-API init it posts a FAIL
 * result in the INIT_CARD slot, which goes back on cancel and closes the page for unauthorized
 * codes. Otherwise it ignores that failure object, clears loading and shows the card service
 * error.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.status.ApiStatus
import app.status.MultipleApiResult
import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class InitCardErrorLambda(private val isMultipleApiInit: Boolean, private val model: PaymentBaseViewModel) : (String, Int) -> Unit {
    override fun invoke(
        msg: String,
        errorCode: Int,
    ) {
        val action = PaymentInitAction.INIT_CARD
        val failObj = ApiFailObject(
            action.ordinal,
            msg,
            errorCode,
            backWhenCancel = true,
            closePageWhenCancel = CheckoutUtils.isUnauthorized(errorCode)
        )
        if (isMultipleApiInit) {
            model.postApiResult(
                action.ordinal,
                MultipleApiResult(ApiStatus.FAIL, failObj)
            )
        } else {
            model.run {

                this.isLoading.value = Event(false)
                showCardServiceError(true)
            }
        }
    }
}
