/*
 * Holds the address-change screen's repositories and the LiveData fields that the address list and
 * shipping-address callbacks fill in. Each value is wrapped in an Event, so observers can tell a
 * fresh result from one already handled.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import address.AddressChange
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class AddressChangeViewModel(
        state: SavedStateHandle
) : ViewModel() {

    val addressRepository = AddressRepository.getInstance()
    val bagRepository = BagUtils.getInstance()

    val addressList = MutableLiveData<Event<List<AddressChange>>>()

    /**
     * First is the success flag and second is the cart's shipping postcode, or empty if it has
     * none.
     */
    val selectAddressResult = MutableLiveData<Event<Pair<Boolean, String>>>()

    val loading = MutableLiveData<Event<Boolean>>()

    val errorMessage = MutableLiveData<Event<SnackbarMessage?>>()

    /**
     * Carries unauthorized and cart errors, which go here rather than to errorMessage.
     */
    val addressError = MutableLiveData<Event<ApiFailObject?>>()

    val selectAddressFailed = MutableLiveData<Event<Boolean>>()
}
