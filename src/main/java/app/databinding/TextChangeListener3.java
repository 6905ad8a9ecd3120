package app.databinding;

import address.AddressFieldsState;

/**
 * When a() runs, the value in binding.materialFilter.sortSpinner is passed to
 * filterOption.addressLine2.k.
 */
public final class TextChangeListener3 extends androidx.databinding.j0_2 {
    public final CheckoutAddressBinding2 viewModel;

    public TextChangeListener3(CheckoutAddressBinding2 checkoutAddressBinding2, int id) {
        super(id);
        this.viewModel = checkoutAddressBinding2;
    }

    @Override
    public final void a() {
        CheckoutAddressBinding binding = this.viewModel;
        String value = binding.materialFilter.sortSpinner;
        AddressFieldsState filterOption = binding.filterOption;
        // If filterOption or addressLine2 is null, nothing is written.
        if (filterOption != null) {
            androidx.lifecycle.n0_2 addressLine2 = filterOption.addressLine2;
            if (addressLine2 != null) {
                addressLine2.k(value);
            }
        }
    }
}
