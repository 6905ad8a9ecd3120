package app.databinding;

import address.AddressFieldsState;

/**
 * When onChange() runs, the text in binding.addressLine2Input is passed to
 * inputField.addressLine2.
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
        String value = binding.addressLine2Input.value;
        AddressFieldsState inputField = binding.inputField;
        // If inputField or addressLine2 is null, nothing is written.
        if (inputField != null) {
            androidx.lifecycle.MutableLiveData<String> addressLine2 = inputField.getAddressLine2();
            if (addressLine2 != null) {
                addressLine2.setValue(value);
            }
        }
    }
}
