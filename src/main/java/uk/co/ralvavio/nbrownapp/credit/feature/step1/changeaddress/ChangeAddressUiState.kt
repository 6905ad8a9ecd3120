package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

/**
 * The screen lists sortedAddresses; addresses holds every loaded address.
 */
data class ChangeAddressUiState(
    val isLoading: Boolean = false,
    internal val addresses: List<AddressesResponse> = emptyList(),
    val selectedAddressId: String? = null,
    val selectedAddress: AddressesResponse? = null,
    val shouldShowAllAddresses: Boolean = false,
) {
    /**
     * For example, with 5 addresses, 2 rows show collapsed and 5 expanded. The stable sort puts
     * the selected address first and keeps the others in order.
     */
    val visibleCount = if(shouldShowAllAddresses) addresses.size else 2

    // Selected address first, limited to two entries unless all addresses are shown
    val sortedAddresses = addresses
        .sortedWith(compareByDescending<AddressesResponse> { it.addressId == selectedAddress?.addressId })
        .take(visibleCount)
}
