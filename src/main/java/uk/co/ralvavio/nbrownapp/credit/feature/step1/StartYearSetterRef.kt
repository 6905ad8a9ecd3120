/*
 * Stores a picked start year in the addresses part of the view model's UI state. It copies both
 * state levels and writes the result back.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

internal class StartYearSetterRef(private val viewModel: CreditApplicationStepOneViewModel) :
    (Year) -> Unit {
    override fun invoke(it: Year) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            addressesUiState = viewModel.uiState.value.addressesUiState.copy(
                startYear = it
            )
        )
    }
}
