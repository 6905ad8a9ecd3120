package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import account.CustomerDetails
import app.checkout2.SessionDetailsRequest
import billing2.PaymentType
import credit.PayViaCreditRequest
import payment.auth.DigitalAuthRequest
import payment.auth.MidDetailsResponse
import peldenor.PeldeNorEnrollmentRequest
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase.fetchCreditDetails

/**
 * The payment steps of the checkout: each call runs its request job, which reports back to the
 * given view model. Holds the customer details of the current payment.
 */
class PaymentGatewayRepository private constructor() {

    var customerDetails: CustomerDetails? = null

    /** Google Pay merchant details fetched for make-a-payment, with the trading title they are for. */
    var midTradingTitleId: String? = null
    var midDetails: MidDetailsResponse? = null

    suspend fun updateCashCreditIndicator(indicator: PaymentType, viewModel: PaymentBaseViewModel) {
        val event = PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal
        fetchCreditDetails(null, indicator, PaymentResponseHandler2(viewModel, false, event),
            CreditWrapperErrorHandler(event, false, false, viewModel))
    }

    fun authorizeDigitalPayment(request: DigitalAuthRequest, viewModel: PaymentBaseViewModel) =
        DigitalAuthCoroutine(request, viewModel)()

    fun requestFlexKey(accountTradingTitleId: String, paymentOption: String, viewModel: PaymentBaseViewModel, isNewCard: Boolean) =
        GenFlexKeyCoroutine(accountTradingTitleId, paymentOption, viewModel, isNewCard)()

    suspend fun requestCardinalAuth(request: PeldeNorEnrollmentRequest, viewModel: PaymentBaseViewModel, sessionId: String) =
        CardAuthorizationLambda(request, viewModel, sessionId)()

    suspend fun payWithCard(viewModel: PaymentBaseViewModel) = AuthorizePaymentLambda(viewModel)()

    suspend fun payViaCredit(request: PayViaCreditRequest, viewModel: PaymentBaseViewModel, accountTradingTitleId: String) =
        CreditCallLambda(request, viewModel, accountTradingTitleId)()

    fun updateSessionDetails(request: SessionDetailsRequest, viewModel: PaymentBaseViewModel) =
        UpdateSessionDetailsLambda(request, viewModel)()

    suspend fun fetchMidDetailsRequest(accountTradingTitleId: String, viewModel: PaymentBaseViewModel, isMakeAPayment: Boolean) =
        accountPayment(accountTradingTitleId, viewModel, isMakeAPayment)

    /** Reloads the cart; the view model refreshes its payment state once it is back. */
    fun refreshPaymentDetails(viewModel: PaymentBaseViewModel) {
        viewModel.bagRepository.fetchCart(object : ResultCallback {
            override fun onSuccess(data: Any?) {
                viewModel.refreshState.postValue(ui.message.Event(true))
            }

            override fun onError(status: Int, message: String?) {
                viewModel.isLoading.postValue(ui.message.Event(false))
                viewModel.showError(PaymentInitAction.PAY_VIA_CARD, message, status)
            }
        }, true)
    }

    companion object {
        private var instance: PaymentGatewayRepository? = null

        fun getInstance(): PaymentGatewayRepository =
            instance ?: PaymentGatewayRepository().also { instance = it }
    }
}
