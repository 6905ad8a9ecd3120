/*
 * Applies one edited form field to the manual-address view model. The field enum picks which
 * address property changes and the text is truncated. A new UI state holding the updated address
 * copy then replaces the old one in the shared state flow.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

class ManualAddressFieldHandler(
    private val viewModel: ManualAddressViewModel,
) : (ManualAddressField, String) -> Unit {
    // Each field is cut to its maximum length before it is stored.
    override fun invoke(field: ManualAddressField, value: String) {
        // Every branch reads the current state, copies it with one property changed and writes it
        // back, so the other fields and flags keep their values.
        when (field) {
            // take keeps at most the first n characters and returns shorter text unchanged:
            // "12345" becomes "1234", and "12" stays "12".
            ManualAddressField.HOUSE_NUMBER -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(houseNumber = value.take(4))
                )
            }
            ManualAddressField.HOUSE_NAME -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(houseName = value.take(54))
                )
            }
            ManualAddressField.FLAT_NUMBER -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(flatNumber = value.take(7))
                )
            }
            ManualAddressField.ADDRESS_LINE_1 -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(addressLine1 = value.take(36))
                )
            }
            ManualAddressField.ADDRESS_LINE_2 -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(addressLine2 = value.take(36))
                )
            }
            ManualAddressField.TOWN -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(town = value.take(30))
                )
            }
            // Truncation counts every character, spaces included, so "AB12 3CDE" (9 characters) is
            // stored as "AB12 3CD".
            ManualAddressField.POSTCODE -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    address = viewModel.uiState.value.address.copy(postcode = value.take(8))
                )
            }

        }
    }
}
