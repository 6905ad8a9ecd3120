/*
 * Lays out the home-address part of step one: address details first, then the previous-address
 * search section, but only when the home address start date is within two years. Every value comes
 * from AddressesUiState and every user action is passed up through the callbacks, so the section
 * holds no state of its own.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import java.time.Month
import java.time.Year
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult2

@Composable
internal fun HomeAddressSection(
	uiState: AddressesUiState,
	onChangeHomeAddressClick: () -> Unit,
	onHomeAddressStartMonthChange: (Month) -> Unit,
	onHomeAddressStartYearChange: (Year) -> Unit,
	onChangePreviousAddressClick: () -> Unit,
	onPreviousAddressQueryChange: (String) -> Unit,
	onPreviousAddressSearchResultClick: (AddressSearchResult2) -> Unit,
	onEnterAddressManuallyClick: () -> Unit,
) {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		// The keyboard action on the address date fields is Next only while a previous address is
		// still needed, meaning the start date is within two years and none has been chosen;
		// otherwise it is Done.
		val nextImeAction = with(uiState) {
			if (startDateWithinTwoYears && previousAddress == null) ImeAction.Next else ImeAction.Done
		}

		AddressDetails(
			uiState = uiState,
			onChangeButtonClick = onChangeHomeAddressClick,
			onFragmentStartMonthChange = onHomeAddressStartMonthChange,
			onFragmentStartYearChange = onHomeAddressStartYearChange,
			imeAction = nextImeAction
		)
		// When the start date is two or more years back the previous-address section is left out,
		// though nothing here clears a previous address already in the state.
		if (uiState.startDateWithinTwoYears) {
			PreviousAddressSection(
				previousAddress = uiState.previousAddress,
				onChangeButtonClick = onChangePreviousAddressClick,
				query = uiState.previousAddressQuery,
				onQueryChange = onPreviousAddressQueryChange,
				searchResults = uiState.previousAddressSearchResults,
				searchError = uiState.previousAddressSearchError,
				onSearchResultClick = onPreviousAddressSearchResultClick,
				onEnterAddressManuallyClick = onEnterAddressManuallyClick
			)
		}
	}
}
