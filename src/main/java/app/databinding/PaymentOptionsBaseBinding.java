/*
 * Abstract base for payment option bindings. It holds the primary and secondary buttons, the full
 * and minimum layouts, an included payment header binding and two text views, and passes the local
 * field count on to ViewDataBinding. Subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentOptionsBaseBinding extends ViewDataBinding {
    public final AppCompatButton buttonPrimary;
    public final AppCompatButton buttonSecondary;
    public final ConstraintLayout layoutFull;
    public final ConstraintLayout layoutMinimum;
    public final PaymentFormBinding includedPaymentHeader;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    /**
     * Left null by the constructor until a model is supplied.
     */
    public PaymentBaseViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    public PaymentOptionsBaseBinding(Object component, View view, int localFieldCount, AppCompatButton buttonPrimary, AppCompatButton buttonSecondary, ConstraintLayout layoutFull, ConstraintLayout layoutMinimum, PaymentFormBinding includedPaymentHeader, AppCompatTextView titleText, AppCompatTextView bodyText, AppCompatTextView titleOtherAmount) {
        super(component, view, localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.layoutFull = layoutFull;
        this.layoutMinimum = layoutMinimum;
        this.includedPaymentHeader = includedPaymentHeader;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(PaymentBaseViewModel paymentBaseViewModel);
}
