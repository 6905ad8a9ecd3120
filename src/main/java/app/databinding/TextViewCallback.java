package app.databinding;

import android.widget.TextView;

public final class TextViewCallback implements androidx.databinding.InverseBindingListener {
    public final TextFieldsBindingImpl mboundView0;

    public TextViewCallback(TextFieldsBindingImpl binding) {
        mboundView0 = binding;
    }

    /**
     * Copies the current text of textView into the second value on each call; the cast fails
     * unless it is a TextView.
     */
    @Override
    public final void onChange() {
        TextFieldsBindingImpl binding = mboundView0;
        binding.setSecondValue(((TextView) binding.inputEditText).getText().toString());
    }
}
