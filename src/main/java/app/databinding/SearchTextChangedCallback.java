package app.databinding;

import address.RecipientSummaryState;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel3;

/**
 * Inverse-binding callback that writes the bound address field text back into the view model's
 * recipient.
 */
public final class SearchTextChangedCallback extends ViewDataBinding.PropertyChangedInverseListener {
    public final AddressViewModelHolder owner;

    public SearchTextChangedCallback(AddressViewModelHolder owner, int propertyId) {
        super(propertyId);
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // The value is read before the null checks. If viewModel, inputField or recipient is null,
        // the change is dropped without error.
        String value = this.owner.addressFields.value;
        AddressViewModel3 vm = this.owner.viewModel;
        if (vm == null) {
            return;
        }
        RecipientSummaryState inputField = vm.inputField;
        if (inputField == null) {
            return;
        }
        n0_2<String> recipient = inputField.recipient;
        if (recipient == null) {
            return;
        }
        recipient.k(value);
    }
}
