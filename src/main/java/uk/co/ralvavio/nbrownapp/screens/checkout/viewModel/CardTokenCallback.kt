/*
 * Handles the result of the flex key request built in GenFlexKeyCoroutine, and on success hands
 * off to card tokenization. On error it logs a non-fatal analytics event unless the error is a
 * network error, then reports the failure to the view model under PAY_VIA_CARD. On success it
 * stores the key response on the view model and gathers the key id, the repository's card auth
 * request, the CVV and the masked card number. If any of the first three is missing it posts a
 * generic error; otherwise it launches CardFlexTokenizeCoroutine on the IO dispatcher.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.lifecycle.viewModelScope
import peldenor.FlexKeyRequest
import peldenor.FlexKeyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CardTokenCallback(
    private val viewModel: PaymentBaseViewModel,
    private val isNewCard: Boolean,
    private val request: FlexKeyRequest
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network errors skip analytics logging but still reach showError below, so every failure
        // is reported to the view model.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val e =
                Exception("ptGenFlexKey - error: ($message , $code) , ${AnalyticsErrorLogger.describeContext()} , request: $request , isNewCard: $isNewCard")
            // The event name comes from the journey type of the repository's card auth request; if
            // that chain is null, getErrorEventName receives null.
            val event =
                PaymentBaseViewModel.getErrorEventName(viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType)
            AnalyticsErrorLogger.logNonFatal(
                event,
                "Error",
                e
            )
        }
        viewModel.showError(PaymentInitAction.PAY_VIA_CARD, message, code)
    }

    /**
     * A response that is not a FlexKeyResponse makes the cast throw. If the view model has no card
     * auth request, nothing is stored, shown or logged.
     */
    override fun onSuccess(response: Any) {
        (response as FlexKeyResponse).let { flexKeyResponse ->
            if (viewModel.hasCardAuthRequest()) {
                // This must be stored first, because captureContext below reads keyId back from
                // the view model, not from the local response.
                viewModel.flexKeyResponse = flexKeyResponse
                if (viewModel.hasCardAuthRequest()) {

                    val captureContext = viewModel.flexKeyResponse?.keyId
                    val cardAuthRequest =
                        viewModel.paymentRepository.viewModel?.cardAuthRequest
                    val cvv = viewModel.cardPayment.cardInput.cvv.value
                    val maskedCardNumber = viewModel.getMaskedCardNumber()

                    // An empty CVV counts as missing, as does null; any missing value ends the
                    // flow with a generic error and no tokenize call.
                    if (captureContext == null || cardAuthRequest == null || cvv.isNullOrEmpty()) {
                        val e =
                            Exception("before cyberSourceTokenizeCard request - empty cardAuthRequest , ${AnalyticsErrorLogger.describeContext()} , isNewCard: $isNewCard")
                        val event =
                            PaymentBaseViewModel.getErrorEventName(viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType)
                        AnalyticsErrorLogger.logNonFatal(
                            event,
                            "Error",
                            e
                        )
                        viewModel.postGenericError()
                    } else {
                        // Loading is set on the calling thread before the IO coroutine is
                        // launched.
                        viewModel.isLoading.setValue(Event(true))
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            CardFlexTokenizeCoroutine(
                                flexKey = captureContext,
                                isNewCard = isNewCard,
                                cardNumber = maskedCardNumber,
                                authRequest = cardAuthRequest,
                                cvv = cvv,
                                viewModel = viewModel
                            )()
                        }
                    }
                }
            }
        }
    }
}
