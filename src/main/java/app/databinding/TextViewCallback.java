package app.databinding;

public final class TextViewCallback implements androidx.databinding.InverseBindingListener {
    public final TextFieldsBindingImpl mboundView0;

    public TextViewCallback(TextFieldsBindingImpl binding) {
        mboundView0 = binding;
    }

    /**
     * Copies the current text of inputEditText into the value on each call.
     */
    @Override
    public final void onChange() {
        TextFieldsBindingImpl binding = mboundView0;
        binding.setValue(binding.inputEditText.getText().toString());
    }
}
