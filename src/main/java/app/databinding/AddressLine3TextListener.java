package app.databinding;

import address.AddressFieldsState;

public final class AddressLine3TextListener extends BindingListeners.PropertyInverseListener {
	public AddressLine3TextListener(IncludeAddressManualInputBindingImpl owner, int localFieldId) {
		super(localFieldId);
		this.owner = owner;
	}

	// Pushes the bound text back into the address line 3 LiveData.
	@Override
	public final void onChange() {
		IncludeAddressManualInputBindingImpl binding = this.owner;
		String addressLine3 = binding.addressLine3Input.value;
		AddressFieldsState addressFieldsState = binding.inputField;
		// The binding may have no state bound yet, so the change is dropped rather than stored.
		if (addressFieldsState == null)
			return;
		androidx.lifecycle.MutableLiveData<String> addressLine3Data = addressFieldsState.getAddressLine3();
		if (addressLine3Data == null)
			return;
		addressLine3Data.setValue(addressLine3);
	}

	public final IncludeAddressManualInputBindingImpl owner;
}
