/*
 * Bundles what the first credit application screen shows: title, date of birth, address form,
 * documents, and credit-check and login-dialog flags.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.LocalDate

data class CreditApplicationStepOneUiState(
    val creditAccountTitle: String,
    val dateOfBirth: LocalDate,
    val addressesUiState: AddressesUiState = AddressesUiState(),
    val performingCreditCheck: Boolean,
    val documents: List<DocumentItem> = emptyList(),
    val showLoginDialog: Boolean,
)
