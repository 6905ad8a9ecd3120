/*
 * Step two screen state, replaced wholesale by copy whenever a selection changes.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step2

data class CreditApplicationStepTwoUiState(
    val creditAccountTitle: String,
    val creditLimitValue: String,
    val creditLimitSelection: CreditLimitSelection,
    val hasError: Boolean,
)
