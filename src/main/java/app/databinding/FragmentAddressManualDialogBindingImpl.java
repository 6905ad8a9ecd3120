package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressFormViewModel;

/**
 * Binding of fragment_address_manual_dialog, the sheet where an address is typed by hand: the form's
 * four field groups go to the address fields (thirdSection, IncludeAddressManualInputBindingImpl),
 * whose setters take one group each: setInputField the typed values (written
 * back as they are typed), setErrorField the errors, setStatusField the states and
 * setTitleField the titles.
 * setIsIrish picks the longer Irish field lengths and setFieldsVisible shows the fields. The error box
 * (secondSection) shows while the view model is submitting, that is while errors are listed.
 * Slots: 0 root, 1 title, 2 scroll view, 3 form, 4 error box, 5 address fields, 6 continue button.
 * Local field 0 is the view model's submitting flag; dirty bit 0x1 marks it, 0x2 a new isIrish,
 * 0x4 a new view model and 0x8 a full refresh.
 */
public final class FragmentAddressManualDialogBindingImpl extends FragmentAddressManualDialogBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(7);

    static {
        sIncludes.setIncludes(3,
                new String[]{"include_error_box", "include_address_manual_input"},
                new int[]{4, 5},
                new int[]{R.layout.include_error_box, R.layout.include_address_manual_input});
    }

    public long mDirtyFlags = -1L;

    public FragmentAddressManualDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private FragmentAddressManualDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatButton) bindings[6], ZaldenexBottomSheetBinding.bind((View) bindings[1]),
                (ToggleRowBinding) bindings[4], (IncludeAddressManualInputBinding) bindings[5], (NestedScrollView) bindings[2]);
        setContainedBinding(this.secondSection);
        setContainedBinding(this.thirdSection);
        ((LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.scrollView.setTag(null);
        this.continueButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setIsIrish(@Nullable Boolean isIrish) {
        this.mIsIrish = isIrish;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAddress(@Nullable AddressFormViewModel address) {
        this.mAddress = address;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
        this.thirdSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.secondSection.invalidateAll();
        this.thirdSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.secondSection.hasPendingBindings() || this.thirdSection.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressFormViewModel address = mAddress;
        if ((dirtyFlags & 0xcL) != 0) {
            this.thirdSection.setInputField(address == null ? null : address.getInputField());
            this.thirdSection.setErrorField(address == null ? null : address.getErrorField());
            this.thirdSection.setStatusField(address == null ? null : address.getStatusField());
            this.thirdSection.setTitleField(address == null ? null : address.getTitleField());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.thirdSection.setIsIrish(mIsIrish);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.thirdSection.setFieldsVisible(Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Boolean> submitting = address == null ? null : address.getSubmitting();
            updateLiveDataRegistration(0, submitting);
            this.secondSection.setChecked(submitting == null ? null : submitting.getValue());
        }
        executeBindingsOn(this.secondSection);
        executeBindingsOn(this.thirdSection);
    }
}
