package app.databinding;

import address.AddressFieldsState;

public final class BagSearchTextListener extends BindingListeners.PropertyInverseListener {
  public final IncludeAddressManualInputBindingImpl bagBinding;

  public BagSearchTextListener(IncludeAddressManualInputBindingImpl binding, int localFieldId) {
    super(localFieldId);
    bagBinding = binding;
  }

  @Override
  public void onChange() {
    // Read before the null checks. Nothing is written when addressFields or its addressLine1 is
    // null.
    String searchString = bagBinding.colourFilter.value;
    AddressFieldsState state = bagBinding.filterOption;
    if (state != null) {
      androidx.lifecycle.MutableLiveData<String> addressLine1 = state.getAddressLine1();
      if (addressLine1 != null) {
        addressLine1.setValue(searchString);
      }
    }
  }
}
