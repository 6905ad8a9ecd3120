package app.databinding;

import androidx.databinding.ViewDataBinding;

import address.AddressFieldsState;

/**
 * Inverse-binding listener. On change it copies the town-or-city input text into
 * addressFieldsState.townOrCity, and does nothing when the state or that field is null.
 */
public final class CheckoutTextUpdater extends ViewDataBinding.PropertyChangedInverseListener {
    public final CheckoutAddressBinding2 screenHolder;
    public CheckoutTextUpdater(CheckoutAddressBinding2 screenHolder, int index) {
        super(index);
        this.screenHolder = screenHolder;
    }

    @Override
    public final void onChange() {
        CheckoutFragment checkoutFragment = this.screenHolder;
        String value = checkoutFragment.townOrCityInput.text;
        AddressFieldsState addressFieldsState = checkoutFragment.addressFieldsState;
        if (addressFieldsState != null) {
            androidx.lifecycle.n0_2 liveData = addressFieldsState.townOrCity;
            if (liveData != null) {
                liveData.k(value);
            }
        }
    }
}
