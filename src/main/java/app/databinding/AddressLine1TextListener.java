package app.databinding;

import address.AddressFieldsState;

public final class AddressLine1TextListener extends BindingListeners.PropertyInverseListener {
  public final IncludeAddressManualInputBindingImpl binding;

  public AddressLine1TextListener(IncludeAddressManualInputBindingImpl binding, int localFieldId) {
    super(localFieldId);
    this.binding = binding;
  }

  @Override
  public void onChange() {
    // Read before the null checks. Nothing is written when addressFields or its addressLine1 is
    // null.
    String text = binding.addressLine1Input.value;
    AddressFieldsState state = binding.inputField;
    if (state != null) {
      androidx.lifecycle.MutableLiveData<String> addressLine1 = state.getAddressLine1();
      if (addressLine1 != null) {
        addressLine1.setValue(text);
      }
    }
  }
}
