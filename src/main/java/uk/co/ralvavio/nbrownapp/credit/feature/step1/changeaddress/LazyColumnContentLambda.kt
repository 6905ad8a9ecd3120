/*
 * Builds the content block for a lazy list. It adds one AddressCard for each entry of
 * sortedAddresses, then a single trailing item that can offer a show-all button.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.internal.AddressCard
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

fun LazyColumnContentLambda(
    uiState: ChangeAddressUiState,
    onChangeAddressClick: (AddressesResponse) -> Unit,
    onShowAllAddressesClick: () -> Unit
): LazyListScope.() -> Unit = {

    items(uiState.sortedAddresses) {
        // A card is marked selected when its addressId matches the selected address's addressId.
        AddressCard(
            item = it,
            selected = uiState.selectedAddress?.addressId == it.addressId,
            changeAddressClick = onChangeAddressClick
        )
    }

    item {
        // The trailing item is always added, but it draws nothing once all addresses are shown.
        if(!uiState.shouldShowAllAddresses) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // The button only forwards the click. The list grows only when the caller sets
                // shouldShowAllAddresses in the state.
                TextButton(onClick = onShowAllAddressesClick) {
                    Text(text = stringResource(R.string.all_addresses_cta))
                }
            }
        }
    }
}
