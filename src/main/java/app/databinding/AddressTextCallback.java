package app.databinding;

import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel;

/**
 * Callback that copies the fourth input's text into the view model; idx is passed to the
 * superclass.
 */
public final class AddressTextCallback extends androidx.databinding.j0_2 {
    public final AddressViewModelHolder viewModel;

    public AddressTextCallback(AddressViewModelHolder viewModel, int idx) {
      super(idx);
      this.viewModel = viewModel;
    }

    // Pushes the fourth input's text into the view model's full address
    @Override
    public final void a() {
        AddressInputBinding binding = this.viewModel;
        String viewModelFourthInputTextGetValue = binding.fourthInput.text;
        AddressViewModel viewModelViewModel = binding.mViewModel;

        // Any null in the view model, inputField or fullAddress chain skips the update silently.
        // Text typed while one is unset is not pushed.
        if (viewModelViewModel != null) {
            address.RecipientSummaryState viewModelInputField = viewModelViewModel.inputField;
            if (viewModelInputField != null) {
                androidx.lifecycle.n0_2 viewModelFullAddress = viewModelInputField.fullAddress;
                if (viewModelFullAddress != null) {
                    viewModelFullAddress.k(viewModelFourthInputTextGetValue);
                }
            }
        }
    }
}
