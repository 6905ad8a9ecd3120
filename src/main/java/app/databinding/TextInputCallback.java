package app.databinding;

public final class TextInputCallback extends BindingListeners.PropertyInverseListener {

    public final CheckoutAddressBinding mboundView0;

    public TextInputCallback(CheckoutAddressBinding Binding, int value) {
        super(value);
        mboundView0 = Binding;
    }
    /**
     * Reads the header's text when the callback fires, so it forwards the value current at that
     * moment.
     */
    @Override
    public final void onChange() {
        CheckoutAddressBinding address = mboundView0;
        String addressCity = address.headerView.value;
        // An unchanged text is not set again: the header reports every text it is given, so setting
        // it back would rebind without end.
        if (address != null && !java.util.Objects.equals(addressCity, address.firstValue)) {
            address.setFirstValue(addressCity);
        }
    }
}
