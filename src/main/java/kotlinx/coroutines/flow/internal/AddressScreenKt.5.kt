package kotlinx.coroutines.flow.internal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.AddressSearchResults
import app.components.FormTextField
import app.di.Failure
import app.navigation.Navigator
import app.util2.AttestationErrorType
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressUiState
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.AddAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.ChangeAddressViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

/**
 * Top-level screen composable that creates the ViewModel, observes search results,
 * and passes state + callbacks to the content composable.
 */
@Composable
fun AddAddressScreen(
    navigator: Navigator,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    model: AddAddressViewModel = hiltViewModel()
) {
    // Once a result has been selected, it is returned to the previous screen with a null id.
    val selectdResult = model.selectedResult.collectAsState().value
    if (selectdResult != null) {
        resultBackNavigator.navigateBack(result = IdAddress(
            id = null, toReturn = selectdResult))
    }
    val uiState = model.uiStateFlow.collectAsState().value
    AddAddressContent(
        navigator = navigator,
        uiState = uiState,
        onFullNameChange = model::setFullName,
        onAddressQueryChange = model::setAddressQuery,
        onSearchResultSelected = model::onSearchResultSelected,
    )
}

@JvmField
val EMPTY_ARRAY = emptyArray<kotlin.coroutines.f_2>()

/**
 * Scrollable form with the full name and address query fields. The search results section is shown
 * once there are results or a lookup mode.
 */
@Composable
fun AddAddressContent(
    navigator: Navigator,
    uiState: AddAddressUiState,
    onFullNameChange: (String) -> Unit,
    onAddressQueryChange: (String) -> Unit,
    onSearchResultSelected: (AddressSearchResult) -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp)
    ) {
        FormTextField(
            value = uiState.fullName,
            onValueChange = onFullNameChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Full name") },
            placeholder = { Text("Enter your full name") },
        )

        Spacer(modifier = Modifier.height(20.dp))

        FormTextField(
            value = uiState.addressQuery,
            onValueChange = onAddressQueryChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Address") },
            placeholder = { Text("Search by postcode or address") },
            inputType = androidx.compose.ui.text.input.q_2.i,
        )

        val searchResults = uiState.searchResults
        // The section also appears with no results when only a lookup mode is set. An empty list
        // is passed in that case, so the results list is never null.
        if (searchResults != null || uiState.lookupMode != null) {
            Spacer(modifier = Modifier.height(8.dp))
            AddressSearchResults(
                searchResults ?: emptyList(),
                uiState.lookupMode,
                onSearchResultSelected,
                { navigator.navigateUp() },
                false,
            )
        }
    }
}



/**
 * Top-level screen composable that creates the ViewModel, observes UI state,
 * and passes state + callbacks to the content composable.
 */
@Composable
fun ChangeAddressScreen(
    navigator: Navigator,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    customerId: String,
    model: ChangeAddressViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()

    // This runs on every composition, so the state always carries the customerId passed to this
    // screen.
    model.uiState.value = model.uiState.value.copy(
        customerId = customerId,
    )

    ChangeAddressContent(
        navigator = navigator,
         uiState = uiState,
        onAddressClicked = { address ->
            resultBackNavigator.navigateBack(result = IdAddress(id = null, toReturn = address))
        },
        onToggleAddressesExpanded = {
            model.updateUiState { copy(addressesExpanded = !uiState.addressesExpanded) }
        },
    )
}

/**
 * Formats a duration in nanoseconds with adaptive magnitude (µs, ms, s), rounded to the nearest
 * unit and right-aligned to six characters.
 */
fun Long.formatDuration(): String {
    // Kotlin division truncates toward zero, so negative values subtract the half unit and
    // positive ones add it, rounding half away from zero. The limits sit at 999.5 of each unit so
    // a value that would round up to 1000 moves to the next unit instead: 999_499 gives "999 µs",
    // but 999_500 gives "1 ms". Zero gives "0 µs".
    return if (this <= -999_500_000L) {
        String.format("%6s", "${(this - 500_000_000L) / 1_000_000_000} s ")
    } else if (this <= -999_500L) {
        String.format("%6s", "${(this - 500_000L) / 1_000_000} ms")
    } else if (this <= 0) {
        String.format("%6s", "${(this - 500L) / 1_000} µs")
    } else if (this < 999_500L) {
        // For example, 1_234_567 falls through to the ms branch: (1_234_567 + 500_000) / 1_000_000
        // = 1, so "  1 ms". The seconds text ends in a space so its width matches "ms" and "µs".
        String.format("%6s", "${(this + 500L) / 1_000} µs")
    } else if (this < 999_500_000L) {
        String.format("%6s", "${(this + 500_000L) / 1_000_000} ms")
    } else {
        String.format("%6s", "${(this + 500_000_000L) / 1_000_000_000} s ")
    }
}
