/*
 * Captures the addresses UI state and seven address callbacks so that they can later be rendered
 * with one composable call. Invoking it passes all of them unchanged to HomeAddressSection, and
 * the class adds no state or logic of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable
import java.time.Month
import java.time.Year
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

internal class StepOneContentLambda(
    private val uiState: AddressesUiState,
    private val onChangeHomeAddressClick: () -> Unit,
    private val onHomeAddressStartMonthChange: (Month) -> Unit,
    private val onHomeAddressStartYearChange: (Year) -> Unit,
    private val onChangePreviousAddressClick: () -> Unit,
    private val onPreviousAddressQueryChange: (String) -> Unit,
    private val onPreviousAddressSearchResultClick: (AddressSearchResult2) -> Unit,
    private val onEnterAddressManuallyClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match HomeAddressSection's parameters.
        // Swapping two handlers of the same type, such as the three () -> Unit click callbacks,
        // would still compile but would wire the wrong actions.
        HomeAddressSection(
            uiState,
            onChangeHomeAddressClick,
            onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange,
            onChangePreviousAddressClick,
            onPreviousAddressQueryChange,
            onPreviousAddressSearchResultClick,
            onEnterAddressManuallyClick,
        )
    }
}
