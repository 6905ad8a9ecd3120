/*
 * Immutable values for the completion screen; isCheckoutJourney picks which buttons
 * CreditCompleteContent shows.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import creditcheck.CreditCheckResult

data class CreditApplicationCompleteUiState(
    val creditStatus: CreditCheckResult,
    val creditLimit: String,
    val apr: String,
    val creditBrandName: String,
    val isCheckoutJourney: Boolean,
)
