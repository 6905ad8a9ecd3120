/*
 * Inverse-binding listener that, when the bound property changes, copies the flat-number text from
 * the owner binding's input back into the AddressFieldsState's flat-number live data.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import address.AddressFieldsState;

public final class FlatNumberTextListener extends BindingListeners.PropertyInverseListener {
    public final IncludeAddressManualInputBindingImpl owner;

    /**
     * sourceId goes to the PropertyInverseListener base. owner supplies both the text that is read
     * and the state that is written.
     */
    public FlatNumberTextListener(IncludeAddressManualInputBindingImpl owner, int sourceId) {
        super(sourceId);
        this.owner = owner;
    }

    // Pushes the included binding's text back into the state's live data.
    @Override
    public final void onChange() {
        IncludeAddressManualInputBindingImpl binding = this.owner;
        String text = binding.flatNumberInput.value;
        AddressFieldsState inputField = binding.inputField;
        // If no state is attached or it returns no live data, the change is dropped without error.
        if (inputField != null) {
            MutableLiveData<String> liveData = inputField.getFlatNumber();

            if (liveData != null) {
                liveData.setValue(text);
            }
        }
    }
}
