package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DeliveryViewModel extends ViewModel {
    /**
     * Every holder is final, so each keeps the same instance for the view model's whole life.
     */
    public final MutableLiveData deliveryOptions = new MutableLiveData();

    public final MutableLiveData selectedOption = new MutableLiveData();

    public final MutableLiveData errorMessage = new MutableLiveData();

    public final MutableLiveData isLoading = new MutableLiveData();

    public final MutableLiveData addressDetails = new MutableLiveData();

    public final MutableLiveData saveResult = new MutableLiveData();
}
