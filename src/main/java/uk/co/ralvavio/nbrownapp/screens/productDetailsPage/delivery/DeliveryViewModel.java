/*
 * Holds observable state for a delivery screen as six LiveData fields, with no logic of its own.
 * Callers set the values and observers read them. deliveryOptions wraps a Boolean in an Event; the
 * other fields carry plain strings.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ui.message.Event;

public final class DeliveryViewModel extends ViewModel {
    public final MutableLiveData<Event<Boolean>> deliveryOptions = new MutableLiveData<>();

    public final MutableLiveData<String> selectedOption = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<String> isLoading = new MutableLiveData<>();

    public final MutableLiveData<String> addressDetails = new MutableLiveData<>();

    public final MutableLiveData<String> saveResult = new MutableLiveData<>();
}
