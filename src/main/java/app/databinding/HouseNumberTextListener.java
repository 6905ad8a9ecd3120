package app.databinding;

import address.AddressFieldsState;

public final class HouseNumberTextListener extends BindingListeners.PropertyInverseListener {
  public final IncludeAddressManualInputBindingImpl binding;

  public HouseNumberTextListener(IncludeAddressManualInputBindingImpl binding, int localFieldId) {
    super(localFieldId);
    this.binding = binding;
  }

  /**
   * Copies categoryFilter's text into filterOption.houseNumber. It does nothing when filterOption
   * or houseNumber is null.
   */
  @Override
  public final void onChange() {
    IncludeAddressManualInputBinding binding = this.binding;
    String text = binding.categoryFilter.hintValue;
    AddressFieldsState filterOption = binding.filterOption;
    if (filterOption != null) {
      androidx.lifecycle.MutableLiveData<String> houseNumber = filterOption.getHouseNumber();
      if (houseNumber != null) {
        houseNumber.setValue(text);
      }
    }
  }
}
