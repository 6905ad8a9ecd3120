package app.databinding;

import address.AddressFieldsState;

public final class BagSearchTextListener extends androidx.databinding.j0_2 {
  public final CheckoutAddressBinding2 bagBinding;

  public BagSearchTextListener(CheckoutAddressBinding2 binding, int localFieldId) {
    super(localFieldId);
    bagBinding = binding;
  }

  @Override
  public void a() {
    // Read before the null checks. Nothing is written when addressFields or its addressLine1 is
    // null.
    String searchString = bagBinding.fragment.searchText;
    AddressFieldsState state = bagBinding.addressFields;
    if (state != null) {
      androidx.lifecycle.n0_2 addressLine1 = state.addressLine1;
      if (addressLine1 != null) {
        addressLine1.k(searchString);
      }
    }
  }
}
