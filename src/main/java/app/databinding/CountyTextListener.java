package app.databinding;

import androidx.lifecycle.MutableLiveData;

import address.AddressFieldsState;

/**
 * Writes the county field's text into the form state's county live data. It holds no state of
 * its own beyond the binding it reads from.
 */
public final class CountyTextListener extends BindingListeners.PropertyInverseListener {
    public final IncludeAddressManualInputBindingImpl binding;

    public CountyTextListener(IncludeAddressManualInputBindingImpl binding, int id) {
        super(id);
        this.binding = binding;
    }

    // Pushes the county field's current text into the county live data
    @Override
    public final void onChange() {
        // binding must not be null; it is dereferenced without a check.
        IncludeAddressManualInputBinding binding = this.binding;
        String county = binding.countyInput.value;
        AddressFieldsState addressFieldsState = binding.inputField;
        // If inputField or its county live data is null, the text is dropped and
        // nothing is written.
        if (addressFieldsState != null) {
            MutableLiveData<String> liveData = addressFieldsState.getCounty();
            if (liveData != null) {
                liveData.setValue(county);
            }
        }
    }
}
