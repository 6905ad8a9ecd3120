package app.databinding;

import androidx.lifecycle.MutableLiveData;

import address.AddressFieldsState;

/**
 * Writes the filter's selected text into the form state's county live data. It holds no state of
 * its own beyond the binding it reads from.
 */
public final class CheckoutAmountListener extends BindingListeners.PropertyInverseListener {
    public final IncludeAddressManualInputBindingImpl binding;

    public CheckoutAmountListener(IncludeAddressManualInputBindingImpl checkoutAddressBinding2, int id) {
        super(id);
        this.binding = checkoutAddressBinding2;
    }

    // Pushes the filter's current text into the county live data
    @Override
    public final void onChange() {
        // binding must not be null; it is dereferenced without a check.
        IncludeAddressManualInputBinding binding2 = this.binding;
        String str = binding2.sizeFilter.value;
        AddressFieldsState addressFieldsState = binding2.filterOption;
        // If filterOption or its county live data is null, the selected text is dropped and
        // nothing is written.
        if (addressFieldsState != null) {
            MutableLiveData<String> liveData = addressFieldsState.getCounty();
            if (liveData != null) {
                liveData.setValue(str);
            }
        }
    }
}
