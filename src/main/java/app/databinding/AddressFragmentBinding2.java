package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressFormViewModel;

/**
 * Abstract base. A subclass implements setEnabled, setAddress and the binding work inherited from
 * ViewDataBinding.
 */
public abstract class AddressFragmentBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatButton continueButton;

    public final ZaldenexBottomSheetBinding firstSection;

    public final ToggleRowBinding secondSection;

    public final FilterSpinnerBindingBase thirdSection;

    public Boolean enabled;

    public final NestedScrollView scrollView;

    public AddressFormViewModel address;

    static {
        // Assigned in a static block, so DEFAULT_VALUE is not a compile-time constant and other
        // classes read it at run time instead of inlining it.
        DEFAULT_VALUE = 0;
    }

    public AddressFragmentBinding2(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton continueButton, ZaldenexBottomSheetBinding firstSection, ToggleRowBinding secondSection,
            FilterSpinnerBindingBase thirdSection, NestedScrollView scrollView) {

        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.scrollView = scrollView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setAddress(AddressFormViewModel address);

}
