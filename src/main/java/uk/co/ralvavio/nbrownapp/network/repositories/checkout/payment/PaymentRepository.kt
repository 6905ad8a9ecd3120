/*
 * Exposes its card API service so ServiceCallWithoutRequest can call getCard through it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.payment.CardApi
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class PaymentRepository(val service: CardApi) : BaseCheckoutRepository() {
    companion object
}
