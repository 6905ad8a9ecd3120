package app.databinding;

import androidx.databinding.InverseBindingListener;

public final class InputBoxTextListener implements InverseBindingListener {
    public final IncludeCheckoutInputBoxBindingImpl owner;

    public InputBoxTextListener(IncludeCheckoutInputBoxBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Copies the input's current text into the owner's value each time it changes.
        this.owner.setValue(this.owner.inputEdit.getText().toString());
    }
}
