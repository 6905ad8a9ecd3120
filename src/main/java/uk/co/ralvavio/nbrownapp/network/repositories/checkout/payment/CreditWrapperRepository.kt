/*
 * Holds the CreditCardApi service read by the credit fetch and pay-via-credit calls.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.payment.CreditCardApi
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class CreditWrapperRepository(val service: CreditCardApi) : BaseCheckoutRepository()
