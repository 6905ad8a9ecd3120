package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import address.AddressFieldsState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// Data Holder class for the address form fields and events
class AddressFormViewModel(
        state: SavedStateHandle
) : ViewModel() {

    val submitting = MutableLiveData(false)
    /**
     * Each field group is given a distinct key in the same SavedStateHandle.
     */
    val inputField = AddressFieldsState(state, "fieldInput")
    val errorField = AddressFieldsState(state, "fieldError")
    val statusField = AddressFieldsState(state, "fieldStatus")
    val titleField = AddressFieldsState(state, "fieldTitle")
    /**
     * Number of error groups found by the last validation.
     */
    val validationEvents = MutableLiveData<Int>()

    /**
     * Starts at 2. Callers may change it, since it is a var.
     */
    var minimumLength = 2
}
