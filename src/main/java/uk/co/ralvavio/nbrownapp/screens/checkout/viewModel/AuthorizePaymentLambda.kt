/*
 * Authorizes a card payment using the cardAuthRequest held by the payment view model's repository,
 * and passes the outcome to a CardAuthorizationCallback. When
 * BaseCheckoutRepository.isMockPdsEnvironment is true, a fixed AUTHORIZED response is built from
 * the request and handed to the callback through DeliverPaymentResponseJob on a main-thread
 * coroutine. Otherwise a SubmitGatewayRequestCall is launched through a
 * CreditWrapperMidRepository.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.brand.BrandHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peldenor.PeldeNorValidationResponse
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperMidRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.DeliverPaymentResponseJob
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.SubmitGatewayRequestCall

class AuthorizePaymentLambda(
    private val viewModel: PaymentBaseViewModel
) {
    suspend operator fun invoke() {
        // Returns without calling anything, and without showing an error, when either the
        // repository's viewModel or its cardAuthRequest is null.
        val validationRequest =
            viewModel.paymentRepository.viewModel?.cardAuthRequest ?: return

        // CREDITWRAPPERMIDREPOSITORY
        val paymentRepository: CreditWrapperMidRepository =
            PaymentRepositoryFactory.createPaymentRepository()

        // The callback keeps the request so that its failure logs can include the
        // authenticationTransactionId.
        val callback = CardAuthorizationCallback(
            viewModel,
            validationRequest
        )
        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            // cartId falls back to an empty string when null, amount is echoed from the request,
            // and currency comes from BrandHelper; the other fields are fixed.
            val response = PeldeNorValidationResponse(
                cartId = validationRequest.cartId ?: "",
                status = "AUTHORIZED",
                currency = BrandHelper.getCurrencyCode(),
                amount = validationRequest.amount,
                transactionId = "PAY2020120906116550343S0000000000000000001",
                code = "SUCCESS",
                message = "Success",
            )
            // A new scope is launched and not awaited, so invoke returns before the callback runs.
            CoroutineScope(Dispatchers.Main).launch {
                DeliverPaymentResponseJob(
                    callback = callback,
                    response = response
                ).execute()
            }
        } else {
            val paymentRequestCall =
                SubmitGatewayRequestCall(repository = paymentRepository, request = validationRequest)
            // The suppression covers the unchecked cast of the response class to Class<Any> below.
            @Suppress("UNCHECKED_CAST")
            paymentRepository.launchPayCall(
                serviceCall = paymentRequestCall,
                callback = callback,
                classType = PeldeNorValidationResponse::class.java as Class<Any>,
                retryCnt = 1
            )
        }
    }
}
