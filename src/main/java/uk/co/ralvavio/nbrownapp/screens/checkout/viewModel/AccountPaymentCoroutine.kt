/*
 * Requests the mid details for an account trading title and hands the outcome to
 * PaymentMidDetailsCallback, which posts an INIT_MID_DETAILS result to the view model. In the mock
 * PDS environment no request is sent; the callback is failed instead.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.AccountMidDetailsCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepositoryFactory

/**
 * Requests the mid details for the given account trading title.
 */
suspend fun accountPayment(accountTradingTitleId: String, viewModel: PaymentBaseViewModel, isMakeAPayment: Boolean) {
    val paymentRepository = PaymentRepositoryFactory.createPaymentRepository()
    val callback = PaymentMidDetailsCallback(viewModel, accountTradingTitleId, isMakeAPayment)

    // In mock PDS the callback gets NETWORK_ERROR with an empty message, so the view model still
    // receives a FAIL result and, because the code is NETWORK_ERROR, nothing is logged.
    if (BaseCheckoutRepository.isMockPdsEnvironment) {
        // The error comes from a new main-dispatcher coroutine, so it arrives after this function
        // returns, not inline.
        CoroutineScope(Dispatchers.Main).launch {
            callback.onError(ErrorCode.NETWORK_ERROR.code, "")
        }

    } else {
        paymentRepository.launchWithNonFatalEvent(
            AccountMidDetailsCall(paymentRepository, accountTradingTitleId),
            callback,
            "pay_call",
            "payment_transaction_service_error",
            1
        )
    }
}
