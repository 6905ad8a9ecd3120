package checkout.payment

import account.CustomerDetails
import java.math.BigDecimal
import payment.auth.MidDetailsResponse
import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagViewModel2
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder

/**
 * A class that defines a payment session object
 * @constructor a new payment session
 */
class PaymentSession constructor(
    val paymentRepository: PaymentStateHolder = PaymentStateHolder.getInstance()
) : BagViewModel2() {
    companion object {
        /**
         * Exposes instance to Java as a plain static field, so Java code can read or replace it
         * without getInstance.
         */
        @JvmField
        var instance: PaymentSession? = null

        /**
         * Returns the shared PaymentSession, creating it on first use
         */
        fun getInstance(): PaymentSession {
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

    /**
     * Resets each field to its declared starting value, then empties the shared PaymentStateHolder
     * and the "MakeAPaymentRepository" preferences, so nothing from the previous payment carries
     * over.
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
        paymentRepository.entries.clear()
        paymentRepository.viewModel = null
        PrefsHelper.getPrefs(
            MainApplication.getApplication().applicationContext,
            "MakeAPaymentRepository"
        ).edit().clear().apply()
    }
}
