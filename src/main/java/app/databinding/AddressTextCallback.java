/*
 * Listener that keeps the address form's view model in step with its fourth text input. It stores
 * the form binding and passes its index to the base listener class. On each change it reads the
 * input's current value and the currently bound view model from that binding, and walks from the
 * view model through its input field to the full-address LiveData.
 */
package app.databinding;

import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel;

public final class AddressTextCallback extends BindingListeners.PropertyInverseListener {
    public final FragmentAddressNewOrEditBindingImpl binding;

    public AddressTextCallback(FragmentAddressNewOrEditBindingImpl binding, int idx) {
      super(idx);
      this.binding = binding;
    }

    // Pushes the fourth input's text into the view model's full address
    @Override
    public final void onChange() {
        FragmentAddressNewOrEditBindingImpl binding = this.binding;
        String viewModelFourthInputTextGetValue = binding.fourthInput.firstValue;
        AddressNewOrEditViewModel viewModelViewModel = binding.mViewModel;

        // Each link in the chain may be null, for example before a view model is bound; in that
        // case the change is dropped without error.
        if (viewModelViewModel != null) {
            address.RecipientSummaryState viewModelInputField = viewModelViewModel.getInputField();
            if (viewModelInputField != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelFullAddress = viewModelInputField.getFullAddress();
                if (viewModelFullAddress != null) {
                    // LiveData.setValue throws if called off the main thread, so this relies on
                    // onChange running there.
                    viewModelFullAddress.setValue(viewModelFourthInputTextGetValue);
                }
            }
        }
    }
}
