/*
 * Groups the three values read from saved state; being a plain class, instances compare by
 * identity.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

class CustomerDetails(val customerName: String, val customerAddress: Address, val creditCheckResponse: CreditCheckResponse)
