/*
 * Handles a month pick for the home address by writing a new step-one UI state. In that state,
 * only addressesUiState.startMonth is replaced and every other field is copied over unchanged.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

internal class HomeAddressStartMonthSetter(
    private val viewModel: CreditApplicationStepOneViewModel,
) : (Month) -> Unit {
    override fun invoke(selectedMonth: Month) {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                addressesUiState =
                    viewModel.uiState.value.addressesUiState.copy(
                        startMonth = selectedMonth,
                    ),
            )
    }
}
