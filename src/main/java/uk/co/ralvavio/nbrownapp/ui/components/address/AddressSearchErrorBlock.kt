package uk.co.ralvavio.nbrownapp.ui.components.address

import addresssearch.AddressSearchComponents
import androidx.compose.runtime.Composer
import compose.ComposeFunctions
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode

class AddressSearchErrorBlock(
    private val searchError: AddressLookupMode,
    private val onEnterAddressManuallyClick: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored; stored changedFlags, with the lowest bit forced on,
     * are passed instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AddressSearchComponents.AddressSearchError(
            searchError,
            onEnterAddressManuallyClick,
            composer,
            ComposeFunctions.updateChangedFlags(changedFlags or 1)
        )
    }
}
