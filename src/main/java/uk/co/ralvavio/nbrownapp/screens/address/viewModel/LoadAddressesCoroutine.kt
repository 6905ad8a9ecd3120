/*
 * Requests the address list from the repository; AddressListCallback handles the result.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

class LoadAddressesCoroutine(
        private val viewModel: AddressChangeViewModel
) {
    fun run() {
        viewModel.addressRepository.getAddressList(
                AddressListCallback(viewModel),
                true
        )
    }
}
