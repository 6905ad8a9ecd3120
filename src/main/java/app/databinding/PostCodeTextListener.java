/*
 * Inverse-binding listener for the manual address post code: when the input changes, onChange()
 * copies the input's current value into the post code LiveData of the owner's address state.
 */
package app.databinding;

import address.AddressFieldsState;
import androidx.lifecycle.MutableLiveData;

public final class PostCodeTextListener extends BindingListeners.PropertyInverseListener {

    public final IncludeAddressManualInputBindingImpl owner;

    /**
     * sourceId goes to the base listener unchanged; owner supplies both the input view and the
     * address state.
     */
    public PostCodeTextListener(IncludeAddressManualInputBindingImpl owner, int sourceId) {
        super(sourceId);
        this.owner = owner;
    }

    /**
     * The value is read at call time, so each change writes the input's latest text.
     */
    @Override
    public final void onChange() {
        IncludeAddressManualInputBinding owner = this.owner;
        String postCode = owner.postCodeInput.value;


        AddressFieldsState addressFieldsState = owner.inputField;

        // When there is no address state or no post code holder, the typed value is not stored
        // anywhere.
        if (addressFieldsState != null) {
            MutableLiveData<String> local = addressFieldsState.getPostCode();
            if (local != null) {
                // LiveData.setValue() must be called on the main thread.
                local.setValue(postCode);
            }
        }
    }
}
