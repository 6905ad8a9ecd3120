/*
 * Reacts to the card BIN validation result during payment. An error is logged as non-fatal, except
 * for network errors, under an event name chosen from the card auth request's journey type, and is
 * then shown against the card payment action. A success counts as accepted only when the response
 * message contains the card-accepted phrase. In that case, if a card auth request exists, loading
 * is turned on and a PaymentRequestCoroutine runs on the IO dispatcher. Any other message is
 * logged as LogOnly and posted as a decline snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.viewModelScope
import app.brand.BrandHelper
import app.checkout.model.CheckoutResponse
import app.content.model.AnalyticsErrorLogger
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peldenor.JWTRequest
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class BinValidationCallback(val viewModel: PaymentBaseViewModel, val bin: Long) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        viewModel.run {

            if (errorCode != ErrorCode.NETWORK_ERROR.code) {
                val context: String = AnalyticsErrorLogger.describeContext()
                val errorDesc = "pcBinValidation - error: ($message , $errorCode) , $context , bin: $bin"
                AnalyticsErrorLogger.logNonFatal(
                    PaymentBaseViewModel.getErrorEventName(paymentRepository.viewModel?.cardAuthRequest?.journeyType),
                    "Error",
                    Exception(errorDesc)
            )
        }
        showError(
            PaymentInitAction.PAY_VIA_CARD,
            message,
            errorCode
        )
        }
    }

    override fun onSuccess(data: Any?) {
        // The cast throws if data is not a CheckoutResponse.
        val response = data as CheckoutResponse
        val msg = response.message
        if (msg != null && msg.contains("PAYMENT CARD BIN VALIDATION - Card Accepted")) {
            viewModel.run {

                // Without a card auth request, an accepted card leads to nothing, and the loading
                // state stays as it was.
                if (hasCardAuthRequest()) {
                    isLoading.postValue(Event(true))
                    val authReq = paymentRepository.viewModel?.cardAuthRequest
                    // Missing auth fields fall back to a zero amount and the brand slug from
                    // BrandHelper, while cartId may stay null.
                    val jwtRequest = JWTRequest(
                        authReq?.cartId,
                        authReq?.amount ?: BigDecimal.ZERO,
                        authReq?.websiteIdentifier ?: BrandHelper.getBrandSlug()
                    )
                    viewModelScope.launch(Dispatchers.IO) {
                        PaymentRequestCoroutine(jwtRequest, this@run)(this)
                    }
                }
            }
        } else {
            val errorDesc = "binValidation fail false: $response"

            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(
                    viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType
                ), "LogOnly",
                Exception(errorDesc)
            )
            // A null message falls back to the decline text, but the code is always the
            // decline-use-another-card code.
            viewModel.genericErrorEvent.value =
                Event(
                    SnackbarMessage(
                        textResource = TextOrResource(response.message ?: ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.message),
                        code = ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.code
                    )
                )
        }
    }
}
