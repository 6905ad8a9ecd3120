/*
 * Holds direct references to the five views of a checkout step screen (a continue button, a button
 * row, a container, a step list and a title) on top of ViewDataBinding, plus a view-model slot. A
 * concrete subclass supplies the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public abstract class CheckoutStepBinding extends ViewDataBinding {
    public final AppCompatButton btnContinue;
    public final LinearLayoutCompat llButtons;
    public final LinearLayout llContainer;
    public final RecyclerView rvSteps;
    public final AppCompatTextView tvTitle;

    /**
     * Public and not final, unlike the view fields, and never assigned in this class, so it starts
     * as null and its later value depends on the subclass's setViewModel.
     */
    public CheckoutViewModel viewModel;

    /**
     * The int i goes straight to the ViewDataBinding constructor as its local field count.
     */
    public CheckoutStepBinding(Object obj, View view, int i, AppCompatButton btnContinue, LinearLayoutCompat llButtons,
                               LinearLayout llContainer, RecyclerView rvSteps, AppCompatTextView tvTitle) {
        super(obj, view, i);
        this.btnContinue = btnContinue;
        this.llButtons = llButtons;
        this.llContainer = llContainer;
        this.rvSteps = rvSteps;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);
}
