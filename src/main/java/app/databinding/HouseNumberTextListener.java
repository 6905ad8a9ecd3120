/*
 * Inverse-binding listener for the house-number field of the manual address layout. When the
 * input's value changes, onChange writes that value back into the bound AddressFieldsState's
 * houseNumber LiveData. The listener holds the binding it reads from and passes localFieldId to
 * the base listener.
 */
package app.databinding;

import address.AddressFieldsState;

public final class HouseNumberTextListener extends BindingListeners.PropertyInverseListener {
  public final IncludeAddressManualInputBindingImpl binding;

  public HouseNumberTextListener(IncludeAddressManualInputBindingImpl binding, int localFieldId) {
    super(localFieldId);
    this.binding = binding;
  }

  /**
   * Copies houseNumberInput's text into inputField.houseNumber. It does nothing when inputField
   * or houseNumber is null.
   */
  @Override
  public final void onChange() {
    IncludeAddressManualInputBinding binding = this.binding;
    // The text is read before the null checks, so it is taken even when there is nowhere to write
    // it.
    String text = binding.houseNumberInput.value;
    AddressFieldsState inputField = binding.inputField;
    if (inputField != null) {
      androidx.lifecycle.MutableLiveData<String> houseNumber = inputField.getHouseNumber();
      if (houseNumber != null) {
        // MutableLiveData.setValue must run on the main thread and throws otherwise.
        houseNumber.setValue(text);
      }
    }
  }
}
