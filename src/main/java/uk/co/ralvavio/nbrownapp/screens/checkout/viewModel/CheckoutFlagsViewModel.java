/*
 * Holds seven independent LiveData flags for the checkout screens, which observers watch and code
 * elsewhere sets.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class CheckoutFlagsViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();

    public final MutableLiveData error = new MutableLiveData();

    public final MutableLiveData success = new MutableLiveData();

    public final MutableLiveData refreshing = new MutableLiveData();

    public final MutableLiveData ready = new MutableLiveData();

    public final MutableLiveData enabled = new MutableLiveData();

    public final MutableLiveData cancelled = new MutableLiveData();

    public CheckoutFlagsViewModel() {
        // Only loading starts with a value (false); the other six hold null until something sets
        // them.
        this.loading.setValue(Boolean.FALSE);
    }
}
