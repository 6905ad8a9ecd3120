package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Inverse listener created with a sourceId. It carries edits from the view back into the
 * binding's address fields.
 */
public final class HouseNameTextListener extends BindingListeners.PropertyInverseListener {
  public final IncludeAddressManualInputBindingImpl binding;

  public HouseNameTextListener(final IncludeAddressManualInputBindingImpl binding, final int sourceId) {
    super(sourceId);
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    // Inverse of viewModel.text: writes the value back into the house name LiveData
    final var value = binding.houseNameInput.value;
    final var state = binding.inputField;
    // When addressFields or its houseName is null, the edited value is dropped without any error.
    if (state != null) {
      final var handle = state.getHouseName();
      if (handle != null) {
        handle.setValue(value);
      }
    }
  }
}
