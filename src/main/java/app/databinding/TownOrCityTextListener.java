/*
 * Pushes edits from the town or city input into the address form state: onChange copies the
 * input's current value into the townOrCity LiveData of the binding's AddressFieldsState.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import address.AddressFieldsState;

public final class TownOrCityTextListener extends BindingListeners.PropertyInverseListener {
    public final IncludeAddressManualInputBindingImpl binding;
    public TownOrCityTextListener(IncludeAddressManualInputBindingImpl binding, int index) {
        super(index);
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        IncludeAddressManualInputBindingImpl binding = this.binding;
        String value = binding.townOrCityInput.value;
        AddressFieldsState addressFieldsState = binding.inputField;
        // If either the state or its LiveData is null, the edit is dropped silently.
        if (addressFieldsState != null) {
            androidx.lifecycle.MutableLiveData<String> liveData = addressFieldsState.getTownOrCity();
            if (liveData != null) {
                // LiveData.setValue must run on the main thread and throws IllegalStateException
                // elsewhere.
                liveData.setValue(value);
            }
        }
    }
}
