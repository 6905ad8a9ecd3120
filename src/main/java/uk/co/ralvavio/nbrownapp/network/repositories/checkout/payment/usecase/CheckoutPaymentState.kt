/*
 * Runs the checkout payment calls for a view model. Each method launches one of this package's
 * top-level use-case functions in a coroutine on Dispatchers.IO within the given scope and returns
 * at once, so results arrive only through the onSuccess and onFailure lambdas. Cancelling the
 * scope cancels work still in flight. None of these methods writes savedCardsEvent.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import account.CustomerDetails
import androidx.lifecycle.MutableLiveData
import app.card.AddEditCardRequest
import app.card.PaymentCardResponse
import credit.CreditDetailsResponse
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.Event

/**
 * Pairs the scope used to launch payment work with the LiveData that publishes the saved cards.
 */
class CheckoutPaymentState(
    val viewModelScope: CoroutineScope,
) {
    /** Whether saved cards loaded, with the card to show first. */
    val savedCardsEvent = MutableLiveData<Event<Pair<Boolean, PaymentCardResponse?>>>()

    /**
     * The price goes through as the mock credit amount and the cash/credit indicator is always
     * null, so the mock credit file is chosen from the customer-type setting alone.
     */
    fun fetchCreditWrapper(trailOnlyPrice: BigDecimal?, onSuccess: (CreditDetailsResponse) -> Unit, onFailure: (String, Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { fetchCreditDetails(trailOnlyPrice, null, onSuccess, onFailure) }
    }

    fun fetchCustomerDetails(mockCreditAccountValue: Boolean, onSuccess: (CustomerDetails) -> Unit, onFailure: (String, Int) -> Unit) {
        // The top-level function is named in full because an unqualified call would resolve to
        // this member, which has the same signature, and it would relaunch itself.
        // fetchPaymentCards below does the same.
        viewModelScope.launch(Dispatchers.IO) { uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase.fetchCustomerDetails(mockCreditAccountValue, onSuccess, onFailure) }
    }

    fun updatePaymentCard(token: String, request: AddEditCardRequest, onSuccess: (PaymentCardResponse) -> Unit, onFailure: (String, Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { editPaymentCard(token, request, onSuccess, onFailure) }
    }

    fun fetchPaymentCards(onSuccess: (List<PaymentCardResponse>) -> Unit, onFailure: (String, Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase.fetchPaymentCards(onSuccess, onFailure) }
    }
}
