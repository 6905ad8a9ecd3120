/*
 * Holds the manual address form state in a public mutable state flow, which the field and submit
 * handlers read and overwrite directly. The form starts with all ten address fields empty.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.utils.Address

class ManualAddressViewModel(): ViewModel() {

    val uiState: MutableStateFlow<ManualAddressUiState> = MutableStateFlow(
        ManualAddressUiState(
            Address("", "", "", "", "", "", "", "", "", ""),
        )
    )

}
