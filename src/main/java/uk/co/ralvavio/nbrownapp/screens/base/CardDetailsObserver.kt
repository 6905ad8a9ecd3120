/*
 * Observer callback for address-suggestion results in the card billing form: it clears loading,
 * decides whether the typed address needs a fresh search, and rebinds the suggestion list through
 * the fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import app.databinding.LayoutPaymentCardBinding
import android.widget.ScrollView
import address.FindSuggestAddressEventData
import ui.message.Event
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel

class CardDetailsObserver(
    private val viewModel: PaymentBaseViewModel,
    private val fragment: BasePaymentCardFragment,
    private val layoutPaymentCard: LayoutPaymentCardBinding,
    private val scrollView: ScrollView
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        val cardDetails = ((event) as Event<*>).getContentIfNotHandled() as FindSuggestAddressEventData?
        if (cardDetails != null) {
            with(viewModel) {
                isLoading.value = Event(false)
                val model = cardPayment.billAddressViewModel
                val searchText = model.inputField.fullAddress.value as String?
                if (!searchText.isNullOrEmpty() && searchText != cardDetails.text && !cardDetails.isForRetrieve && cardDetails.drabevioFindResponse != null) {
                    model.searchAddress(1, searchText, "")
                } else {
                    model.isSaving = false
                }

                // An empty or null field passes null instead of the event's find response.
                if (!searchText.isNullOrEmpty()) {
                    fragment.bindAddressSuggestions(
                        cardPayment,
                        layoutPaymentCard,
                        scrollView,
                        cardDetails.drabevioFindResponse
                    )
                } else {
                    fragment.bindAddressSuggestions(cardPayment, layoutPaymentCard, scrollView, null)
                }
            }
        }
    }

}
