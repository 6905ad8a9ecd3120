package app.databinding;

import androidx.databinding.InverseBindingListener;

public final class AddressTextChangeListener implements InverseBindingListener {
    public final PaymentCardDetailsBinding owner;

    public AddressTextChangeListener(PaymentCardDetailsBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Copies the card number input's current text into the owner's hint each time it changes.
        this.owner.setHint(this.owner.inputEdit.getText().toString());
    }
}
