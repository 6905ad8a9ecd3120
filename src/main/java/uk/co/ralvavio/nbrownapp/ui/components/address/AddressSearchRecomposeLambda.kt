/*
 * Captures the arguments for an address search view and later passes them, unchanged, to
 * ViewUtils.addressSearch when invoke is called. Holding them in an object lets the composable
 * call be stored and passed around as a value. invoke must still run inside a composable context.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composables.ViewUtils
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupMode
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressSearchResult

class AddressSearchRecomposeLambda(
    private val searchResults: List<AddressSearchResult>,
    private val searchError: AddressLookupMode?,
    private val onSearchResultSelected: (AddressSearchResult) -> Unit,
    private val onEnterAddressManuallyClick: () -> Unit,
    private val isScrollable: Boolean,
    private val modifier: Modifier
) {
    /**
     * Uses named arguments so that the fields, some of which share a type, cannot be swapped.
     */
    @Composable
    operator fun invoke(){
        ViewUtils.addressSearch(
            searchResults = searchResults,
            searchError = searchError,
            onSearchResultSelected = onSearchResultSelected,
            onEnterAddressManuallyClick = onEnterAddressManuallyClick,
            isScrollable = isScrollable,
            modifier = modifier
        )
    }
}
