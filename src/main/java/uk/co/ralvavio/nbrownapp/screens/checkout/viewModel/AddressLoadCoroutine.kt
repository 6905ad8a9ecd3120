/*
 * Starts loading the delivery address list for a checkout view model, with results handled by a
 * DeliveryAddressCallback bound to that view model.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository

class AddressLoadCoroutine(val viewModel: CheckoutViewModel){
    suspend operator fun invoke(scope:CoroutineScope){
        AddressRepository.getInstance().getAddressList(DeliveryAddressCallback(viewModel),false)
    }
}
