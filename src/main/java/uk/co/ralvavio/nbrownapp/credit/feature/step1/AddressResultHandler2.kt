/*
 * Acts as the navigation-result callback that takes a chosen IdAddress and writes it into the
 * step-one view model's UI state.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.NavResult
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

internal class AddressResultHandler2(
    private val viewModel: CreditApplicationStepOneViewModel,
) : (NavResult<IdAddress>) -> Unit {
    override fun invoke(result: NavResult<IdAddress>) {
        // Only a delivered value changes anything. A canceled result leaves the selected id and
        // the home address as they were.
        if (result is NavResult.Value) {
            val idAddress = result.value
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    addressesUiState =
                        viewModel.uiState.value.addressesUiState.copy(
                            selectedAddressId = idAddress.id,
                        ),
                )
            // This reads uiState.value again, so the copy keeps the selectedAddressId written just
            // above and replaces only homeAddress.
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    addressesUiState =
                        viewModel.uiState.value.addressesUiState.copy(
                            homeAddress = idAddress.address,
                        ),
                )
        }
    }
}
