/*
 * Plain data holder pairing a customer's name and address with a credit check response and a
 * boolean flag.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

class CustomerCreditDetails(
    val customerName: String,
    val customerAddress: Address,
    val creditCheckResponse: CreditCheckResponse,
    val flag: Boolean
)
