package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.account.data.AccountMarker

class ChangeAddressViewModel(
    addressRepo: AccountMarker,
) : ViewModel() {

    private val events = MutableSharedFlow<SingleEventSideEffect<ChangeAddressEvent>>()
    /**
     * Starts as loading so the screen shows progress until the init fetch finishes.
     */
    val uiState = MutableStateFlow(ChangeAddressUiState(isLoading = true))

    init {
        viewModelScope.launch {
            addressRepo.getCustomerAddresses().onSuccess { addresses ->
                val selectedAddress = addresses.firstOrNull { it.isCurrentAddress }
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    addresses = addresses,
                    selectedAddress = selectedAddress,
                    selectedAddressId = selectedAddress?.addressId
                )
            }.onFailure {
                // On failure only loading is cleared. Addresses stay empty and no error is set.
                uiState.value = uiState.value.copy(isLoading = false)
            }
        }
    }
}
