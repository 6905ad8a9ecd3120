/*
 * Wraps a call to AddressSearchError in a composable lambda object. It holds the lookup mode and
 * the callback for entering an address by hand.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import addresssearch.AddressSearchComponents
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode

class AddressSearchErrorBlock(
    private val searchError: AddressLookupMode,
    private val onEnterAddressManuallyClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both held values go through unchanged and in constructor order.
        AddressSearchComponents.AddressSearchError(
            searchError,
            onEnterAddressManuallyClick
        )
    }
}
