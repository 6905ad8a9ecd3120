/*
 * Loads the customer's saved addresses into ChangeAddressViewModel's state and preselects the one
 * whose addressId equals the state's selectedAddressId. Any result other than Success emits a
 * generic error event and leaves the state unchanged.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import app.di.Success
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.account.data.AccountMarker
import uk.co.ralvavio.nbrownapp.account.data.CustomerAddressRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings
import uk.co.ralvavio.nbrownapp.credit.feature.ErrorCodeMessage

internal class LoadChangeAddressesContinuation(
    private val addressRepo: AccountMarker,
    private val model: ChangeAddressViewModel
) {
    suspend fun invoke() {
        when (val result = (addressRepo as CustomerAddressRepositoryImpl).getCustomerAddresses()) {
            is Success<*, *> -> {
                // The list is stored first, so the match below reads the new addresses from
                // uiState.
                model.uiState.value = model.uiState.value.copy(addresses = result.data as List<AddressesResponse>)

                // set the selected address
                val selected =
                    model.uiState.value.addresses.firstOrNull { it.addressId == model.uiState.value.selectedAddressId }
                // If no address matches, selectedAddress keeps whatever value it had before.
                selected?.let {
                    model.uiState.value =
                        model.uiState.value.copy(
                            selectedAddress = it
                        )
                }
            }

            else -> {
                // This also covers Failure and any other non-Success result.
                model.events.emit(
                    ErrorCodeMessage(CreditStrings.generic_error_message)
                )
            }
        }
    }
}
