package app.databinding;

import androidx.databinding.j0_2;
import androidx.lifecycle.n0_2;

import address.AddressFieldsState;

/**
 * Writes the filter's selected text into the form state's county live data. It holds no state of
 * its own beyond the binding it reads from.
 */
public final class CheckoutAmountListener extends j0_2 {
    public final CheckoutAddressBinding2 binding;

    public CheckoutAmountListener(CheckoutAddressBinding2 checkoutAddressBinding2, int id) {
        super(id);
        this.binding = checkoutAddressBinding2;
    }

    // Pushes the filter's current text into the county live data
    @Override
    public final void a() {
        // binding must not be null; it is dereferenced without a check.
        FilterSpinnerBindingBase binding2 = this.binding;
        String str = binding2.sizeFilter.selectedText;
        AddressFieldsState addressFieldsState = binding2.filterOption;
        // If filterOption or its county live data is null, the selected text is dropped and
        // nothing is written.
        if (addressFieldsState != null) {
            n0_2 liveData = addressFieldsState.county;
            if (liveData != null) {
                liveData.k(str);
            }
        }
    }
}
