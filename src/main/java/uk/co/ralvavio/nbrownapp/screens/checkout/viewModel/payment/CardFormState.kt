/*
 * Groups six card form fields as live data backed by the SavedStateHandle. Each key carries the
 * given prefix, so two instances, such as input and error, can share one handle without clashing.
 * clearAll empties every value, and saveToState writes the current values back under the same
 * keys.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class CardFormState(
    val state: SavedStateHandle,
    val statePrefix: String,
) {
    companion object

    /**
     * Keys take the form cardInput_cardNumber; a key with no stored entry leaves the live data
     * value null.
     */
    val cardNumber: MutableLiveData<String> = state.getLiveData("${statePrefix}_cardNumber")
    val nameOnCard: MutableLiveData<String> = state.getLiveData("${statePrefix}_nameOnCard")
    val expiryMonth: MutableLiveData<String> = state.getLiveData("${statePrefix}_expiryMonth")
    val expiryYear: MutableLiveData<String> = state.getLiveData("${statePrefix}_expiryYear")
    val cvv: MutableLiveData<String> = state.getLiveData("${statePrefix}_cvv")
    val cardToken: MutableLiveData<String> = state.getLiveData("${statePrefix}_cardToken")

    fun clearAll() {
        cardNumber.value = ""
        nameOnCard.value = ""
        expiryMonth.value = ""
        expiryYear.value = ""
        cvv.value = ""
        cardToken.value = ""
    }

    fun saveToState() {
        state["${statePrefix}_cardNumber"] = cardNumber.value
        state["${statePrefix}_nameOnCard"] = nameOnCard.value
        state["${statePrefix}_expiryMonth"] = expiryMonth.value
        state["${statePrefix}_expiryYear"] = expiryYear.value
        state["${statePrefix}_cvv"] = cvv.value
        state["${statePrefix}_cardToken"] = cardToken.value
    }
}
