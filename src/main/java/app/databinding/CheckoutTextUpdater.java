package app.databinding;

import androidx.databinding.ViewDataBinding;

import address.AddressFieldsState;

/**
 * Inverse-binding listener. On change it copies the town-or-city input text into
 * addressFieldsState.townOrCity, and does nothing when the state or that field is null.
 */
public final class CheckoutTextUpdater extends BindingListeners.PropertyInverseListener {
    public final IncludeAddressManualInputBindingImpl screenHolder;
    public CheckoutTextUpdater(IncludeAddressManualInputBindingImpl screenHolder, int index) {
        super(index);
        this.screenHolder = screenHolder;
    }

    @Override
    public final void onChange() {
        IncludeAddressManualInputBindingImpl checkoutFragment = this.screenHolder;
        String value = checkoutFragment.sortFilter.value;
        AddressFieldsState addressFieldsState = checkoutFragment.filterOption;
        if (addressFieldsState != null) {
            androidx.lifecycle.MutableLiveData<String> liveData = addressFieldsState.getTownOrCity();
            if (liveData != null) {
                liveData.setValue(value);
            }
        }
    }
}
