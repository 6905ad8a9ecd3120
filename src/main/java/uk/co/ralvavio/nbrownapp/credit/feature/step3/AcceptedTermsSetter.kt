/*
 * Stores the terms checkbox value by replacing the view model's UI state with an updated copy.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal class AcceptedTermsSetter(private val viewModel: CreditApplicationStepThreeViewModel): (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.uiState.value = viewModel.uiState.value.copy(userHasAcceptedTerms = checked)
    }
}
