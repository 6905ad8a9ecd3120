/*
 * Acts as a two-way binding listener that copies the first input field's current value into the
 * address-description LiveData of the address edit view model. If the view model, its input field
 * state or that LiveData is null, nothing is written. The property id given to the constructor is
 * passed on to the base listener.
 */
package app.databinding;

import address.RecipientSummaryState;

import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel;

public final class FieldTextListener extends BindingListeners.PropertyInverseListener {
    public final FragmentAddressNewOrEditBindingImpl host;
    public FieldTextListener(FragmentAddressNewOrEditBindingImpl host, int propertyId) {
        super(propertyId);
        this.host = host;
    }

    // Pushes the edited text back into the view model.
    @Override
    public final void onChange() {
        // The host is read through its AddressFormBinding type, which exposes firstInput and
        // mViewModel.
        AddressFormBinding host = this.host;
        String callbackArg = host.firstInput.value;
        AddressNewOrEditViewModel viewModel = host.mViewModel;
        if (viewModel != null) {
            RecipientSummaryState inputField = viewModel.getInputField();
            if (inputField != null) {
                androidx.lifecycle.MutableLiveData<String> mutableLiveData = inputField.getAddressDescription();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(callbackArg);
                }
            }
        }
    }
}
