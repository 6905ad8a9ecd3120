/*
 * Turns the saved or newly entered card details into a Flex tokenization request and reports the
 * outcome to a CardTokenizeCallback bound to the view model. The expiry year, the padded expiry
 * month and the security code are always sent, and the card number is added only for a new card.
 * In the mock environment no tokenizer is built, and the callback gets success with an empty
 * string on the main dispatcher. Exceptions from building the key configuration or starting
 * tokenization go to the same callback through JwtClaims.reportError, so callers have one result
 * path.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import com.cybersource.flex.android.FlexException
import flex.FlexKeyConfiguration
import flex.FlexTokenizer
import flex.FlexTokenizerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import peldenor.PeldeNorValidationRequest
import uk.co.ralvavio.nbrownapp.helpers.checkout.FlexErrorHandler
import uk.co.ralvavio.nbrownapp.helpers.checkout.JwtClaims
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentCardRepositoryFactory
import java.util.HashMap

class CardFlexTokenizeCoroutine(
    private val flexKey: String,
    private val isNewCard: Boolean,
    private val cardNumber: String,
    private val authRequest: PeldeNorValidationRequest,
    private val cvv: String,
    private val viewModel: PaymentBaseViewModel,
) {
    operator fun invoke() {
        // A saved card sends no number entry at all, so the map then holds only expiry and
        // security code.
        val cardNumberToken: String? =
            if (isNewCard) {
                cardNumber
            } else {
                null
            }
        val expiryYear = authRequest.expiryYear
        var expiryMonth = authRequest.expiryMonth
        // The expiry month is sent as two digits
        if (expiryMonth.length <= 1) {
            // For example, "7" becomes "07" and an empty month becomes "0", while "11" is left
            // unchanged.
            expiryMonth = "0" + expiryMonth
        }
        val cvvToken = cvv

        val subscriptionRepository =
            PaymentCardRepositoryFactory.create()
        val isMock = BaseCheckoutRepository.isMockPdsEnvironment
        val callback = CardTokenizeCallback(viewModel, isNewCard)
        if (isMock) {
            CoroutineScope(Dispatchers.Main).launch { callback.onSuccess("") }
        } else {
            val cardData: MutableMap<String, String> = HashMap()
            if (cardNumberToken != null) {
                cardData["paymentInformation.card.number"] = cardNumberToken
            }
            cardData["paymentInformation.card.expirationYear"] = expiryYear
            cardData["paymentInformation.card.expirationMonth"] = expiryMonth
            cardData["paymentInformation.card.securityCode"] = cvvToken
            try {
                val config = FlexKeyConfiguration(flexKey)
                // The tokenizer's results reach the callback through FlexErrorHandler, not as a
                // return value.
                FlexTokenizer(FlexTokenizerClient()).tokenize(config, cardData, FlexErrorHandler(callback))
            } catch (e: FlexException) {
                JwtClaims.reportError(callback, e.message)
            } catch (e: IllegalArgumentException) {
                JwtClaims.reportError(callback, e.message)
            }
        }
    }
}
