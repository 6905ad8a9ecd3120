/*
 * Holds the views of an address form and the view model it binds to, for the Android data-binding
 * runtime. Subclasses supply setViewModel. getViewModel returns whatever mViewModel currently
 * holds. The button, the four nested form bindings and the scroll view are fixed once in the
 * constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressNewOrEditViewModel;

public abstract class AddressFormBinding extends ViewDataBinding {

    /**
     * Public and non-final. It is read as is by getViewModel, so it stays null until something
     * assigns it.
     */
    public AddressNewOrEditViewModel mViewModel;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final InputFieldBinding firstInput;

    @NonNull
    public final InputFieldBinding secondInput;

    @NonNull
    public final ToggleRowBinding thirdInput;

    @NonNull
    public final FormBaseBinding fourthInput;

    @NonNull
    public final ScrollView scrollView;

    public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton saveButton, InputFieldBinding firstInput,
            InputFieldBinding secondInput, ToggleRowBinding thirdInput, FormBaseBinding fourthInput, ScrollView scrollView) {
        // The base constructor must run first. It receives the binding component, the root view
        // and the number of observed local fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(AddressNewOrEditViewModel viewModel);

    public AddressNewOrEditViewModel getViewModel() {
        return mViewModel;
    }
}
