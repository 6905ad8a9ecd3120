/*
 * Carries a single CreditCheckResponse; the class adds no behaviour of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

class CreditCompleteArgs(val creditCheckResponse: CreditCheckResponse)
