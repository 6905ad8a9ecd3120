/*
 * Declares the data-binding holder for the manual address dialog. It exposes the continue button,
 * three included section bindings and the scroll view as fields fixed at construction. It also
 * holds two variables, an Irish flag and an address form model, which subclasses set and the
 * getters read back. inflate creates the binding through DataBindingUtil for the dialog layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressFormViewModel;

/**
 * Abstract base. A subclass implements setIsIrish, setAddress and the binding work inherited from
 * ViewDataBinding.
 */
public abstract class FragmentAddressManualDialogBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;

    public final AppCompatButton continueButton;

    public final ZaldenexBottomSheetBinding firstSection;

    public final ToggleRowBinding secondSection;

    public final IncludeAddressManualInputBinding thirdSection;

    /**
     * Stays null until a subclass's setIsIrish stores a value; getIsIrish returns it as is, so
     * callers must handle null.
     */
    protected Boolean mIsIrish;

    public final NestedScrollView scrollView;

    /**
     * Null until setAddress is called; getAddress returns whatever was last stored.
     */
    protected AddressFormViewModel mAddress;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    public FragmentAddressManualDialogBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton continueButton, ZaldenexBottomSheetBinding firstSection, ToggleRowBinding secondSection,
            IncludeAddressManualInputBinding thirdSection, NestedScrollView scrollView) {

        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.scrollView = scrollView;
    }

    /**
     * Inflates with a null parent and attach set to false, so the returned binding's root is
     * detached and the caller must add it to a container.
     */
    public static FragmentAddressManualDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_address_manual_dialog, null, false);
    }

    public Boolean getIsIrish() {
        return mIsIrish;
    }

    public abstract void setIsIrish(Boolean isIrish);

    public AddressFormViewModel getAddress() {
        return mAddress;
    }

    public abstract void setAddress(AddressFormViewModel address);

}
