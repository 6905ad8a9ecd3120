package app.databinding;

import androidx.databinding.InverseBindingListener;

public final class InputBoxTextListener implements InverseBindingListener {
    public final IncludeCheckoutInputBoxBindingImpl owner;

    public InputBoxTextListener(IncludeCheckoutInputBoxBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // Copies the input's current text into the owner's hint each time it changes.
        this.owner.setHint(this.owner.inputEdit.getText().toString());
    }
}
