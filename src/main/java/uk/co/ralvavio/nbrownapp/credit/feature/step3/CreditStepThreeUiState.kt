/*
 * Holds the step-three screen state as one immutable data class value. Updates copy it, as
 * ToggleTermsAction does when it sets hasError.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import creditcheck.CreditCheckResult

data class CreditStepThreeUiState(
    val userName: String,
    val status: CreditCheckResult,
    val creditBrandName: String,
    val documentsUiState: DocumentUiState,
    val creditLimitValue: String,
    val aprValue: String,
    val userHasAcceptedTerms: Boolean,
    val hasError: Boolean,
    val performingAcceptCreditAgreement: Boolean,
    val showLoginDialog: Boolean,
)
