/*
 * Keeps the payment state of checkout in one shared, mutable object and hands each payment step to
 * a callable object. Each callable is built with the caller's view model and invoked at once, so
 * outcomes reach the screen through that view model rather than through return values. The step
 * methods neither read nor write the plain properties below. clear2 returns each of those
 * properties to its declared starting value, empties the state holder and wipes a stored
 * preferences file.
 */
package checkout.payment

import account.CustomerDetails
import app.checkout2.SessionDetailsRequest
import billing2.PaymentType
import credit.PayViaCreditRequest
import payment.auth.DigitalAuthRequest
import peldenor.PeldeNorEnrollmentRequest
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase.fetchCreditDetails
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.AuthorizePaymentLambda
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CardAuthorizationLambda
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CreditCallLambda
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CreditWrapperErrorHandler
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.DigitalAuthCoroutine
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.GenFlexKeyCoroutine
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CreditDetailsResponseHandler
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.UpdateSessionDetailsLambda
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.accountPayment
import java.math.BigDecimal
import payment.auth.MidDetailsResponse
import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BaseCartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder

/**
 * A class that defines a payment session object: the payment steps of the checkout (each call runs
 * its request job, which reports back to the given view model) and the state of the current payment.
 * @constructor a new payment session
 */
class PaymentSession constructor(
    val paymentRepository: PaymentStateHolder = PaymentStateHolder.getInstance()
) : BaseCartRepository() {
    companion object {
        @JvmField
        var instance: PaymentSession? = null

        /**
         * Returns the shared PaymentSession, creating it on first use
         */
        fun getInstance(): PaymentSession {
            // The session is built only when instance is null, so later calls return the same
            // object until instance is reassigned.
            if (instance == null) instance = PaymentSession()
            return instance!!
        }
    }

    var customerDetails: CustomerDetails? = null
    var cardType: String? = null
    var amount: BigDecimal? = null
    var reference: String? = null
    var cardSaved: Boolean = false
    var paymentAddress: MidDetailsResponse? = null
    var orderId: String = ""
    var authorised: Boolean = false

    /** Make-a-payment amounts: the amount to pay, its display text and the balance left after it. */
    var amountValue: BigDecimal? = null
    var formattedAmount: String? = null
    var remainingBalanceText: String? = null
    /** Set when the confirmation screen shows a balance payment rather than an order. */
    var isDispenserPayment: Boolean = false
    var paymentOrValueAmount: BigDecimal? = null
    var depositAmountTitle: String? = null
    var isPayButtonEnabled: Boolean = false

    /** Google Pay merchant details fetched for make-a-payment, with the trading title they are for. */
    var midTradingTitleId: String? = null
    var midDetails: MidDetailsResponse? = null

    /**
     * Both handlers receive the same event number, and the false flags are passed unchanged to
     * their constructors.
     */
    suspend fun updateCashCreditIndicator(indicator: PaymentType, viewModel: PaymentBaseViewModel) {
        // The event number is the constant's position in PaymentInitAction, so reordering that
        // enum changes the value the handlers get.
        val event = PaymentInitAction.REFRESH_CREDIT_WRAPPER.ordinal
        fetchCreditDetails(null, indicator, CreditDetailsResponseHandler(viewModel, false, event),
            CreditWrapperErrorHandler(event, false, false, viewModel))
    }

    /**
     * The trailing () runs the newly built object immediately, and the session keeps no reference
     * to it afterwards; the same pattern holds for the step methods below.
     */
    fun authorizeDigitalPayment(request: DigitalAuthRequest, viewModel: PaymentBaseViewModel) =
        DigitalAuthCoroutine(request, viewModel)()

    fun requestFlexKey(accountTradingTitleId: String, paymentOption: String, viewModel: PaymentBaseViewModel, isNewCard: Boolean) =
        GenFlexKeyCoroutine(accountTradingTitleId, paymentOption, viewModel, isNewCard)()

    /**
     * This is declared suspend, so it can only be called from a coroutine or another suspend
     * function, like the other suspend steps here.
     */
    suspend fun requestCardinalAuth(request: PeldeNorEnrollmentRequest, viewModel: PaymentBaseViewModel, sessionId: String) =
        CardAuthorizationLambda(request, viewModel, sessionId)()

    suspend fun payWithCard(viewModel: PaymentBaseViewModel) = AuthorizePaymentLambda(viewModel)()

    suspend fun payViaCredit(request: PayViaCreditRequest, viewModel: PaymentBaseViewModel, accountTradingTitleId: String) =
        CreditCallLambda(request, viewModel, accountTradingTitleId)()

    fun updateSessionDetails(request: SessionDetailsRequest, viewModel: PaymentBaseViewModel) =
        UpdateSessionDetailsLambda(request, viewModel)()

    /**
     * Unlike the other steps, this calls a function directly instead of building and invoking an
     * object.
     */
    suspend fun fetchMidDetailsRequest(accountTradingTitleId: String, viewModel: PaymentBaseViewModel, isMakeAPayment: Boolean) =
        accountPayment(accountTradingTitleId, viewModel, isMakeAPayment)

    /** Reloads the cart; the view model refreshes its payment state once it is back. */
    fun refreshPaymentDetails(viewModel: PaymentBaseViewModel) {
        viewModel.bagRepository.fetchCart(object : ResultCallback {
            // The returned cart data is ignored; only a refresh signal wrapped in an Event is
            // posted.
            override fun onSuccess(data: Any?) {
                viewModel.refreshState.postValue(ui.message.Event(true))
            }

            override fun onError(status: Int, message: String?) {
                // The loading flag is switched off before the error is shown. The error is
                // reported under PAY_VIA_CARD whichever step asked for the refresh.
                viewModel.isLoading.postValue(ui.message.Event(false))
                viewModel.showError(PaymentInitAction.PAY_VIA_CARD, message, status)
            }
        }, true)
    }

    /**
     * Every property is set back to the value it is declared with, including orderId back to an
     * empty string, so a later payment starts from the same state as a new session.
     */
    fun clear2() {
        customerDetails = null
        amountValue = null
        formattedAmount = null
        remainingBalanceText = null
        isDispenserPayment = false
        paymentOrValueAmount = null
        depositAmountTitle = null
        isPayButtonEnabled = false
        cardType = null
        amount = null
        reference = null
        cardSaved = false
        paymentAddress = null
        orderId = ""
        authorised = false
        midTradingTitleId = null
        midDetails = null
        // The state holder is shared through its own getInstance, so emptying its entries and
        // dropping its view model affects every user of that holder.
        paymentRepository.entries.clear()
        paymentRepository.viewModel = null
        // Clears every key in the "MakeAPaymentRepository" preferences file. Because the edit is
        // applied rather than committed, the call does not wait for the write to finish.
        PrefsHelper.getPrefs(
            MainApplication.getApplication().applicationContext,
            "MakeAPaymentRepository"
        ).edit().clear().apply()
    }
}
