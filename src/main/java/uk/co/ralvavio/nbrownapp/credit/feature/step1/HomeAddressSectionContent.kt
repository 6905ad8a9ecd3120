/*
 * Stores the address form state, its three change callbacks and the keyboard action, and renders
 * AddressDetails with them when invoked. This lets the section be kept as a plain object and
 * composed later through its operator invoke.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import java.time.Month
import java.time.Year

internal class HomeAddressSectionContent(private val uiState: AddressesUiState, private val onChangeHomeAddressClick: () -> Unit, private val onHomeAddressStartMonthChange: (Month) -> Unit, private val onHomeAddressStartYearChange: (Year) -> Unit, private val imeAction: ImeAction, private val changed: Int) {
    @Composable
    operator fun invoke() {
        AddressDetails(
            uiState,
            onChangeHomeAddressClick,
            onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange,
            imeAction
        )
    }
}
