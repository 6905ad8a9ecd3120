/*
 * Loads the customer's addresses once, from init, and publishes them in uiState, which starts with
 * isLoading set to true. The first AccountAddress in the loaded list becomes the selected address,
 * and ChangeAddressUiState then sorts it to the front.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.di.Success
import uk.co.ralvavio.nbrownapp.account.data.AccountMarker
import uk.co.ralvavio.nbrownapp.account.data.CustomerAddressRepository
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AccountAddress
import uk.co.ralvavio.nbrownapp.credit.feature.NonInstantiable

class ChangeAddressViewModel(
    addressRepo: AccountMarker,
) : ViewModel() {

    internal val events = MutableSharedFlow<NonInstantiable>()
    val uiState = MutableStateFlow(ChangeAddressUiState(isLoading = true))

    init {
        viewModelScope.launch {
            val result = (addressRepo as CustomerAddressRepository).getCustomerAddresses()
            if (result is Success) {
                val addresses = result.data
                // Selection goes by type, not position. For [X, A1, A2] where only the A entries
                // are AccountAddress, A1 is chosen. If there are none, selection stays null.
                val selectedAddress = addresses.firstOrNull { it is AccountAddress }
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    addresses = addresses,
                    selectedAddress = selectedAddress,
                    selectedAddressId = selectedAddress?.addressId
                )
            } else {
                // On failure only loading stops, and the address list stays empty.
                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }
}
