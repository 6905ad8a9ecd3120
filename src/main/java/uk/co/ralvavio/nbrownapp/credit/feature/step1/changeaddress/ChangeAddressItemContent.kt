/*
 * Renders one row of a lazy address list: it takes the address at the given index and shows it as
 * a card, marked selected when its addressId equals the selected address's id.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.internal.AddressCard
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

class ChangeAddressItemContent(
    private val items: List<AddressesResponse>,
    private val uiState: ChangeAddressUiState,
    private val onChangeAddressClick: (AddressesResponse) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie inside items, or the list lookup throws.
        items[index].let { address ->
            AddressCard(
                item = address,
                selected = address.addressId == uiState.selectedAddress?.addressId,
                changeAddressClick = onChangeAddressClick,
            )
        }
    }
}
