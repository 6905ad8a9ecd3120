/*
 * Edits a stored card along one of two paths. In the mock environment the edit is handed to
 * MockPaymentCardCallback on the main dispatcher. Otherwise it goes through a token-based call
 * with retry. Either way the result reaches the caller through PaymentCardCallback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import app.card.AddEditCardRequest
import app.card.PaymentCardResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.MockPaymentCardCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentCardRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.TokenPaymentCall

/**
 * Edits a stored payment card and reports the result through the given callbacks.
 */
suspend fun editPaymentCard(
    token: String,
    request: AddEditCardRequest,
    onEditSuccess: (PaymentCardResponse) -> Unit,
    onFailure: (String, Int) -> Unit,
) {
    val repository = PaymentCardRepositoryFactory.create()
    val callback = PaymentCardCallback(onEditSuccess, onFailure)
    if (BaseCheckoutRepository.isMockPdsEnvironment) {
        // This is a fresh scope that is not tied to the caller's scope, so cancelling the view
        // model does not cancel delivery of the mock result.
        CoroutineScope(Dispatchers.Main).launch {
            MockPaymentCardCallback(callback, repository, request).invoke()
        }
    } else {
        val callActions = TokenPaymentCall(repository, token, request)
        // The real call carries the token and request, and its outcome reaches the caller through
        // the same callback.
        repository.launchWithRetry(callActions, callback, 1)
    }
}
