/*
 * Shows the payment fragment's error dialog for failed API events, except credit-refresh failures
 * while the error box is known to be hidden.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.ApiFailObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction

internal class CreditRefreshLambda(private val fragment: PaymentFragment) : (Event<ApiFailObject>) -> Unit {
    override operator fun invoke(data: Event<ApiFailObject>) {
        data.peekContent()?.let { apiFailObject ->
            if (apiFailObject.eventEnum != PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal
                || fragment.viewModel.isErrorBoxVisible.value != false
            ) {
                fragment.showErrorDialog(apiFailObject, null)
            }
        }
    }
}
