/*
 * Fakes a successful add or edit card response by echoing the request's card fields in a
 * PaymentCardResponse and filling the rest with fixed mock values.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.card.AddEditCardRequest
import app.card.PaymentCardResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class MockPaymentCardCallback(
    private val callback: ResultCallback,
    private val repository: PaymentRepository,
    private val request: AddEditCardRequest
) {
    suspend operator fun invoke() {
        // Bin, suffix, expiry, type, billing address, default flag and instrument token come from
        // the request; status reads Active and SUCCESS.
        callback.onSuccess(
            PaymentCardResponse(
                request.bin,
                request.panSuffix,
                "token",
                request.expiryDate,
                request.cardType,
                null,
                "Active",
                request.billingAddress,
                "A1234567",
                request.defaultCardIndicator,
                request.instrumentToken,
                true,
                null,
                3,
                "SUCCESS",
                "Success"
            )
        )
    }
}
