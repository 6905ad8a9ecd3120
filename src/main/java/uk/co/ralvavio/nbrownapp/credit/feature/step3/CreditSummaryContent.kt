/*
 * Shows the credit check status, credit limit and APR by passing them unchanged to
 * CreditLimitSummary, with limit and APR already given as strings.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable
import creditcheck.CreditCheckResult

@Composable
internal fun CreditSummaryContent(
    status: CreditCheckResult,
    creditLimit: String,
    apr: String
) {
    CreditLimitSummary(
        status = status,
        creditLimit = creditLimit,
        apr = apr
    )
}
