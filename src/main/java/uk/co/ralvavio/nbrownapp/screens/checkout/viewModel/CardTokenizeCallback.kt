/*
 * Handles the result of tokenizing a card. On success, the returned token is stored as
 * transientToken on the pending cardAuthRequest, and the first six characters of the masked card
 * number are parsed as a bin. The loading flag is then raised and a CardBinPaymentCoroutine starts
 * on Dispatchers.IO in viewModelScope. A missing cardAuthRequest is logged and becomes a generic
 * error, while call failures are logged unless they are network errors and then go to showError.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import androidx.lifecycle.viewModelScope
import ui.message.Event
import ui.message.SnackbarMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * isNewCard is used only in the log messages.
 */
class CardTokenizeCallback(
    val paymentViewModel: PaymentBaseViewModel,
    val isNewCard: Boolean
) :
    ResultCallback {

    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val exception =
                Exception(
                    "cyberSourceTokenizeCard - error: ($message , $code) , " + AnalyticsErrorLogger.describeContext() + " , isNewCard: $isNewCard"
                )
            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(
                    paymentViewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType
                ),
                "Error",
                exception
            )
        }

        paymentViewModel.showError(
            event = PaymentInitAction.PAY_VIA_CARD,
            message = message,
            code = code
        )
    }

    override fun onSuccess(data: Any?) {
        // data must be a non-null String; anything else makes this cast throw.
        val response = data as String
        with(paymentViewModel) {
            if (hasCardAuthRequest()) {
                // The ?. chain skips the assignment when the repository's viewModel or its
                // cardAuthRequest is null.
                paymentRepository.viewModel?.cardAuthRequest?.let {
                    it.transientToken = response
                }
                // Extract the first 6 numbers from the masked credit number
                val parts = getMaskedCardNumber()
                // Only strings longer than six characters give a prefix; for example,
                // "411111******1111" gives "411111", while exactly "411111" gives "".
                val firstSix = if (parts.length > 6) parts.substring(0, 6) else ""
                // An empty prefix, or one with a non-digit such as a mask character, throws here
                // and is shown as the card-number error.
                val firstSixDigits = try {
                    firstSix.toLong()
                } catch (nfe: NumberFormatException) {
                    // First 6 digits are not a number
                    genericErrorEvent.value = Event(
                        SnackbarMessage(
                            textResource = TextOrResource(R.string.payment_error_card_number),
                            code = ErrorCode.GENERAL_ERROR.code
                        )
                    )
                    // Because with is inline, this returns from onSuccess itself, so loading is
                    // never raised and no bin lookup starts.
                    return
                }

                isLoading.postValue(Event(true))

                // Perform API request on separate thread
                viewModelScope.launch(Dispatchers.IO) {
                    // The coroutine gets the launch scope as its argument and the view model
                    // through this@with; viewModelScope cancels it when the view model is cleared.
                    CardBinPaymentCoroutine(
                        bin = firstSixDigits,
                        viewModel = this@with
                    )(this)
                }
            } else {
                // Reached when a token arrives but there is no card authorization request to
                // attach it to.
                val exception =
                    Exception(
                        "after cyberSourceTokenizeCard response - empty cardAuthRequest , ${AnalyticsErrorLogger.describeContext()} , isNewCard: $isNewCard"
                    )
                AnalyticsErrorLogger.logNonFatal(
                    PaymentBaseViewModel.getErrorEventName(
                        paymentViewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType
                    ),
                    "Error",
                    exception
                )

                postGenericError()
            }
        }
    }
}
