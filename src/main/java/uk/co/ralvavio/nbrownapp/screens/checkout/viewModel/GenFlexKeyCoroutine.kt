/*
 * Requests a flex key for a card payment and routes the result to CardTokenCallback. The request
 * carries the trading title id as its website identifier, or an empty string when the id is null.
 * When BaseCheckoutRepository.isMockPdsEnvironment is set, a DevErrorModeJob runs on a new
 * main-dispatcher scope instead of the network call. Otherwise the payment repository sends the
 * card string with the request and expects a FlexKeyResponse.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import peldenor.FlexKeyRequest
import peldenor.FlexKeyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.DevErrorModeJob
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.SubmitCardRequestCall

class GenFlexKeyCoroutine(
    private val customerAccountTradingTitleId: String?,
    private val cardString: String,
    private val viewModel: PaymentBaseViewModel,
    private val isNewCard: Boolean
) {
    operator fun invoke() {
        val flexKeyRequest = FlexKeyRequest(
            websiteIdentifier = customerAccountTradingTitleId ?: ""
        )
        val repo = PaymentRepositoryFactory.createPaymentRepository()
        val card = cardString
        val callback = CardTokenCallback(
            viewModel=viewModel,
            isNewCard=isNewCard,
            request=flexKeyRequest)
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            CoroutineScope(Dispatchers.Main).launch {
                DevErrorModeJob(callback).execute()
            }
        } else {
            // The unchecked cast lets the typed response class fit launchPayCall's Class<Any>
            // parameter.
            @Suppress("UNCHECKED_CAST")
            repo.launchPayCall(serviceCall=SubmitCardRequestCall(repo,card,flexKeyRequest), callback = callback, classType = FlexKeyResponse::class.java as Class<Any>, 1)
        }
    }
}
