/*
 * Binds one address to a click callback and returns a no-argument function that passes that same
 * address each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse

fun AddressItemClickAction(
    item: AddressesResponse,
    changeAddressClick: (AddressesResponse) -> Unit
): () -> Unit = _AddressItemClickAction_(item, changeAddressClick)

private class _AddressItemClickAction_(
    private val item: AddressesResponse,
    private val changeAddressClick: (AddressesResponse) -> Unit
): Function0<Unit> {
    override fun invoke() = changeAddressClick(item)
}
