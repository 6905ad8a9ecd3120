package app.databinding;

import app.databinding.adapters.BindingAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import address.RecipientSummaryState;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel;

/**
 * Binding of fragment_address_new_or_edit: the view model's input and error fields go to the
 * recipient (secondInput), full address (fourthInput) and description (firstInput) boxes, typing
 * comes back through the three inverse listeners, and the error box and the full-address box follow
 * the view model's flags.
 * Slots: 0 root, 1 form, 2 save button, 3 scroll view, 4 error box, 5 recipient, 6 full address,
 * 7 description. Local fields 0 to 9 are the view model's LiveData below; dirty bit 1 << n marks
 * field n, 0x400 a new view model and 0x800 a full refresh.
 */
public final class FragmentAddressNewOrEditBindingImpl extends AddressFormBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    static {
        // The includes sit in the form (slot 1) in this order.
        sIncludes.setIncludes(1,
                new String[]{"include_error_box", "include_checkout_input_box", "include_address_auto_match", "include_checkout_input_box"},
                new int[]{4, 5, 6, 7},
                new int[]{R.layout.include_error_box, R.layout.include_checkout_input_box, R.layout.include_address_auto_match,
                        R.layout.include_checkout_input_box});
    }

    // Each included binding notifies property 25 when its text is edited.
    public final SearchTextChangedCallback recipientListener = new SearchTextChangedCallback(this, 25);
    public final AddressTextCallback fullAddressListener = new AddressTextCallback(this, 25);
    public final FieldTextListener descriptionListener = new FieldTextListener(this, 25);

    public long mDirtyFlags = -1L;

    public FragmentAddressNewOrEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private FragmentAddressNewOrEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (AppCompatButton) bindings[2], (InputFieldBinding) bindings[7],
                (InputFieldBinding) bindings[5], (ToggleRowBinding) bindings[4], (FormBaseBinding) bindings[6],
                (ScrollView) bindings[3]);
        setContainedBinding(this.firstInput);
        setContainedBinding(this.secondInput);
        setContainedBinding(this.thirdInput);
        setContainedBinding(this.fourthInput);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.saveButton.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Typing in the full address box searches the address lookup once the typing pauses.
        this.fourthInput.headerView.inputEdit.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mViewModel != null) mViewModel.showDelayedMessage(s.toString(), uk.co.ralvavio.nbrownapp.ResourceIds.layout_address_suggestion);
            }
            @Override public void afterTextChanged(android.text.Editable s) { }
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AddressNewOrEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 55 is the view model's property id, as in the address activity's binding.
        if (variableId == 55) {
            setViewModel((AddressNewOrEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstInput.setLifecycleOwner(lifecycleOwner);
        this.secondInput.setLifecycleOwner(lifecycleOwner);
        this.thirdInput.setLifecycleOwner(lifecycleOwner);
        this.fourthInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        this.firstInput.invalidateAll();
        this.secondInput.invalidateAll();
        this.thirdInput.invalidateAll();
        this.fourthInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.firstInput.hasPendingBindings() || this.secondInput.hasPendingBindings()
                || this.thirdInput.hasPendingBindings() || this.fourthInput.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is a change of the whole LiveData value.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 10) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the LiveData as local field n when its bit or a new view model calls for it, and says whether to rebind it. */
    private boolean observe(long dirtyFlags, int localFieldId, LiveData<?> liveData) {
        if ((dirtyFlags & ((1L << localFieldId) | 0xc00L)) == 0) {
            return false;
        }
        updateLiveDataRegistration(localFieldId, liveData);
        return true;
    }

    private static <T> T valueOf(LiveData<T> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressNewOrEditViewModel viewModel = mViewModel;
        RecipientSummaryState input = viewModel == null ? null : viewModel.getInputField();
        RecipientSummaryState errors = viewModel == null ? null : viewModel.getErrorField();

        // A text is passed down only when it differs from the box's own: the box reports every text
        // it is given back through its listener, which would set the LiveData and rebind again.
        LiveData<String> recipient = input == null ? null : input.getRecipient();
        if (observe(dirtyFlags, 0, recipient) && !Objects.equals(valueOf(recipient), this.secondInput.value)) {
            this.secondInput.setValue(valueOf(recipient));
        }
        LiveData<String> fullAddress = input == null ? null : input.getFullAddress();
        if (observe(dirtyFlags, 1, fullAddress) && !Objects.equals(valueOf(fullAddress), this.fourthInput.firstValue)) {
            this.fourthInput.setFirstValue(valueOf(fullAddress));
        }
        LiveData<String> description = input == null ? null : input.getAddressDescription();
        if (observe(dirtyFlags, 2, description) && !Objects.equals(valueOf(description), this.firstInput.value)) {
            this.firstInput.setValue(valueOf(description));
        }
        LiveData<String> recipientError = errors == null ? null : errors.getRecipient();
        if (observe(dirtyFlags, 3, recipientError)) {
            this.secondInput.setError(valueOf(recipientError));
        }
        LiveData<String> fullAddressError = errors == null ? null : errors.getFullAddress();
        if (observe(dirtyFlags, 4, fullAddressError)) {
            this.fourthInput.setError(valueOf(fullAddressError));
        }
        LiveData<String> descriptionError = errors == null ? null : errors.getAddressDescription();
        if (observe(dirtyFlags, 5, descriptionError)) {
            this.firstInput.setError(valueOf(descriptionError));
        }
        // The confirmed address shows in the confirmed box's second label.
        LiveData<String> confirmed = viewModel == null ? null : viewModel.getFullAddressConfirmed();
        if (observe(dirtyFlags, 6, confirmed)) {
            this.fourthInput.setHintText(valueOf(confirmed));
        }
        // While the full address is editable its input shows and the confirmed box hides.
        LiveData<Boolean> editable = viewModel == null ? null : viewModel.isFullAddressEditable();
        if (observe(dirtyFlags, 7, editable)) {
            this.fourthInput.setEnabledState(valueOf(editable));
        }
        LiveData<Boolean> suggestionsVisible = viewModel == null ? null : viewModel.isFullAddressSuggestionVisible();
        if (observe(dirtyFlags, 8, suggestionsVisible)) {
            this.fourthInput.setVisibleState(valueOf(suggestionsVisible));
        }
        LiveData<Boolean> errorBoxVisible = viewModel == null ? null : viewModel.isErrorBoxVisible();
        if (observe(dirtyFlags, 9, errorBoxVisible)) {
            this.thirdInput.setChecked(valueOf(errorBoxVisible));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Labels and hints of the boxes, and the
            // listeners that carry typing back to the view model.
            this.secondInput.setLabel(getRoot().getResources().getString(R.string.address_recipient));
            this.firstInput.setLabel(getRoot().getResources().getString(R.string.address_description));
            this.firstInput.setHint(getRoot().getResources().getString(R.string.address_description_hint_text));
            this.fourthInput.setHelperText(getRoot().getResources().getString(R.string.address_auto_title));
            this.fourthInput.setLabelText(getRoot().getResources().getString(R.string.address_delivery_address));
            this.fourthInput.setRequiredState(true);
            setBindingInverseListener(this.secondInput, null, this.recipientListener);
            setBindingInverseListener(this.fourthInput, null, this.fullAddressListener);
            setBindingInverseListener(this.firstInput, null, this.descriptionListener);
        }
        executeBindingsOn(this.thirdInput);
        executeBindingsOn(this.secondInput);
        executeBindingsOn(this.fourthInput);
        executeBindingsOn(this.firstInput);
    }
}
