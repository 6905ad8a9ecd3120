/*
 * Abstract data binding for the order summary. It holds five labels and the CheckoutViewModel the
 * layout draws from, and a concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelTwo;

    /**
     * Nullable, so the binding can exist before any model is set.
     */
    @Nullable
    public CheckoutViewModel viewModel;

    /**
     * Labels are assigned by name, so the interleaved parameter order (labelOne, textView,
     * labelTwo, …) does not have to match the fields. textView and textView2 are not assigned to
     * fields.
     */
    public OrderSummaryBinding(Object dataBindingComponent, View root, int localFieldCount,
            AppCompatTextView labelOne, AppCompatTextView textView, AppCompatTextView labelTwo,
            AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView textView2,
            AppCompatTextView labelFive) {
        super(dataBindingComponent, root, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    /**
     * Accepts null, matching the nullable viewModel field.
     */
    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
