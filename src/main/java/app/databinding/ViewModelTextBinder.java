package app.databinding;

import address.AddressFieldsState;

public final class ViewModelTextBinder extends androidx.databinding.j0_2 {
	public ViewModelTextBinder(BindingHost owner, int localFieldId) {
		super(localFieldId);
		this.owner = owner;
	}

	// Pushes the bound text back into the address line 3 LiveData.
	@Override
	public final void a() {
		CheckoutFragment binding = this.owner;
		String addressLine3 = binding.addressLine3Input.text;
		AddressFieldsState addressFieldsState = binding.addressFieldsState;
		if (addressFieldsState == null)
			return;
		androidx.lifecycle.n0_2 addressLine3Data = addressFieldsState.addressLine3;
		if (addressLine3Data == null)
			return;
		addressLine3Data.k(addressLine3);
	}

	public final BindingHost owner;
}
