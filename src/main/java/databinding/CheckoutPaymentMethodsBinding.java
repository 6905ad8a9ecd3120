package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.databinding.PayWithGooglepayButtonBindingImpl;
import app.databinding.RelativeLayoutBinding;
import uk.co.ralvavio.nbrownapp.R;

/**
 * The payment methods section of fragment_checkout_payment. The checkout activity reaches only its
 * Google Pay button layout (pay_with_googlepay_button).
 */
public final class CheckoutPaymentMethodsBinding {
    @NonNull public final View root;
    @NonNull public final RelativeLayoutBinding googlePayLayout;

    CheckoutPaymentMethodsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this.root = root;
        googlePayLayout = new PayWithGooglepayButtonBindingImpl(bindingComponent, CheckoutPaymentBinding.find(root, R.id.googlePayLayout));
    }
}
