package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Inverse listener created with a sourceId. It carries edits from the view back into the
 * fragment's address fields.
 */
public final class PaymentLiveDataUpdater extends BindingListeners.PropertyInverseListener {
  public final IncludeAddressManualInputBindingImpl fragment;

  public PaymentLiveDataUpdater(final IncludeAddressManualInputBindingImpl fragment, final int sourceId) {
    super(sourceId);
    this.fragment = fragment;
  }

  @Override
  public final void onChange() {
    // Inverse of viewModel.text: writes the value back into the house name LiveData
    final var value = fragment.priceFilter.value;
    final var state = fragment.filterOption;
    // When addressFields or its houseName is null, the edited value is dropped without any error.
    if (state != null) {
      final var handle = state.getHouseName();
      if (handle != null) {
        handle.setValue(value);
      }
    }
  }
}
