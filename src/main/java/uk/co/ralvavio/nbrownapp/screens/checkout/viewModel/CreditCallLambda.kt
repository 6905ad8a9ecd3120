/*
 * Submits a pay-via-credit request and passes the outcome to a CreditPaymentCallback built with
 * the request and the account trading title. When BaseCheckoutRepository.isMockPdsEnvironment is
 * true, a MockCreditPaymentCallback runs on a main-thread coroutine, with mockSuccess taken from
 * the view model's isFirstLoad. Otherwise a PaymentRequestCall is launched through a repository
 * from CreditWrapperRepositoryFactory.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.checkout.model.CheckoutResponse
import credit.PayViaCreditRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.MockCreditPaymentCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRequestCall

class CreditCallLambda(
    private val request: PayViaCreditRequest,
    private val viewModel: PaymentBaseViewModel,
    private val accountTradingTitle: String
) {
    suspend operator fun invoke() {
        // CREDITWRAPPERREPOSITORY
        val paymentRepository: CreditWrapperRepository =
            CreditWrapperRepositoryFactory.create()
        // Read once before the branch, so the mock follows isFirstLoad as it stands when invoke is
        // called.
        val isFirstLoad = viewModel.isFirstLoad
        val callback = CreditPaymentCallback(
            viewModel,
            request,
            accountTradingTitle
        )

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // Launched in a new scope and not awaited, so invoke returns before the callback runs.
            CoroutineScope(Dispatchers.Main).launch {
                MockCreditPaymentCallback(
                    mockSuccess = isFirstLoad,
                    callback = callback
                )()
            }
        } else {
            // The repository created above is both the call's target and the one that launches it.
            val paymentRequestCall = PaymentRequestCall(
                repository = paymentRepository,
                request = request
            )

            // The body is parsed as a CheckoutResponse for CreditPaymentCallback.
            @Suppress("UNCHECKED_CAST")
            paymentRepository.launchPayCall(
                serviceCall = paymentRequestCall,
                callback = callback,
                classType = CheckoutResponse::class.java as Class<Any>,
                retryCnt = 1
            )
        }
    }
}
