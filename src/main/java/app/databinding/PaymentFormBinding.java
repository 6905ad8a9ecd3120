/*
 * Serves as the abstract data-binding base for a payment form. It holds the submit button and a
 * RelativeLayout container, plus a PaymentBaseViewModel variable whose abstract setter is left to
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public PaymentBaseViewModel viewModel;
    public abstract void setViewModel(PaymentBaseViewModel viewModel);
    public final AppCompatButton submitButton;
    public final RelativeLayout container;

    static {
        NONE = 0;
    }

    public PaymentFormBinding(Object bindingComponent,
            View root, int localFieldCount,
            AppCompatButton submitButton,
            RelativeLayout rootView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        // The constructor's rootView parameter is stored as container, which is separate from the
        // root passed to the base class.
        this.container = rootView;
    }

}
