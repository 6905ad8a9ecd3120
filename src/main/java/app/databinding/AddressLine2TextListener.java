package app.databinding;

import address.AddressFieldsState;

/**
 * When onChange() runs, the text in binding.materialFilter is passed to
 * filterOption.addressLine2.
 */
public final class AddressLine2TextListener extends BindingListeners.PropertyInverseListener {
    public final IncludeAddressManualInputBindingImpl binding;

    public AddressLine2TextListener(IncludeAddressManualInputBindingImpl binding, int id) {
        super(id);
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        IncludeAddressManualInputBindingImpl binding = this.binding;
        String value = binding.materialFilter.value;
        AddressFieldsState filterOption = binding.filterOption;
        // If filterOption or addressLine2 is null, nothing is written.
        if (filterOption != null) {
            androidx.lifecycle.MutableLiveData<String> addressLine2 = filterOption.getAddressLine2();
            if (addressLine2 != null) {
                addressLine2.setValue(value);
            }
        }
    }
}
