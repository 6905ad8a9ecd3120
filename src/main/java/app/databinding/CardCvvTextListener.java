/*
 * Acts as the inverse-binding listener for the CVV field. When the edit text changes, onChange
 * copies its current text, as a String, into the binding through setValue.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;

public final class CardCvvTextListener implements InverseBindingListener {
  @NonNull
  public final CardCvvBinding binding;

  public CardCvvTextListener(@NonNull CardCvvBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    String textValue = this.binding.editText.getText().toString();
    this.binding.setValue(textValue);
  }
}
