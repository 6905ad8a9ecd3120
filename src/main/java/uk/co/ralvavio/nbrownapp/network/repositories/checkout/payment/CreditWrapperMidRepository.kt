/*
 * Holds the PaymentApi service read by the mid details and JWT call objects.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.payment.PaymentApi
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class CreditWrapperMidRepository(val service: PaymentApi) : BaseCheckoutRepository()
