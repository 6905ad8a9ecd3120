package app.databinding;

public final class TextInputCallback extends androidx.databinding.j0_2 {

    public final CheckoutAddressBinding mboundView0;

    public TextInputCallback(CheckoutAddressBinding Binding, int value) {
        super(value);
        mboundView0 = Binding;
    }
    /**
     * Reads addressFields.city when the callback fires, so it forwards the value current at that
     * moment.
     */
    @Override
    public final void a() {
        CheckoutAddressBinding address = mboundView0;
        String addressCity = address.addressFields.city;
        String cityText = address.cityText;
        if (address != null) {
            address.setFirstValue(addressCity);
        }
    }
}
