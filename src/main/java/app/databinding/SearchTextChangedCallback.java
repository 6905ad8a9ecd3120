/*
 * Inverse-binding callback for an address form. When its property changes, it reads the second
 * input's value from the owning binding and writes it into the recipient LiveData of the view
 * model's input field. It stops at the first null link.
 */
package app.databinding;

import address.RecipientSummaryState;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel;

public final class SearchTextChangedCallback extends BindingListeners.PropertyInverseListener {
    public final FragmentAddressNewOrEditBindingImpl owner;

    public SearchTextChangedCallback(FragmentAddressNewOrEditBindingImpl owner, int propertyId) {
        // The property ID goes to the base listener, which uses it to pick which property change
        // triggers onChange.
        super(propertyId);
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        String value = this.owner.secondInput.value;
        AddressNewOrEditViewModel vm = this.owner.mViewModel;
        if (vm == null) {
            return;
        }
        RecipientSummaryState inputField = vm.getInputField();
        if (inputField == null) {
            return;
        }
        MutableLiveData<String> recipient = inputField.getRecipient();
        if (recipient == null) {
            return;
        }
        // The LiveData gets the raw value, which can be null if the input's value field is null.
        recipient.setValue(value);
    }
}
