package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Pairs the scope used to launch payment work with the LiveData that publishes its view state.
 */
class CheckoutPaymentState(
    val viewModelScope: CoroutineScope,
) {
    val liveData = MutableLiveData<CheckoutPaymentViewState>()
}
