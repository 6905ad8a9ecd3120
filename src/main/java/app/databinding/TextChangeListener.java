package app.databinding;

import address.AddressFieldsState;

public final class TextChangeListener extends androidx.databinding.j0_2 {
  public final CheckoutAddressBinding2 binding;

  public TextChangeListener(CheckoutAddressBinding2 binding, int localFieldId) {
    super(localFieldId);
    this.binding = binding;
  }

  /**
   * Copies categoryFilter's text into filterOption.houseNumber. It does nothing when filterOption
   * or houseNumber is null.
   */
  @Override
  public final void a() {
    FilterSpinnerBindingBase binding = this.binding;
    String text = binding.categoryFilter.text;
    AddressFieldsState filterOption = binding.filterOption;
    if (filterOption != null) {
      androidx.lifecycle.n0_2 houseNumber = filterOption.houseNumber;
      if (houseNumber != null) {
        houseNumber.k(text);
      }
    }
  }
}
