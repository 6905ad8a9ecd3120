/*
 * Callback that hands the binding's cardInput.cvvInput string to k() on the cvv member reached
 * through viewModel.cardPayment.cardInput. It keeps the binding it was built with and passes index
 * on to its superclass.
 */
package app.databinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardFormState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PaymentTextListener extends androidx.databinding.j0_2 {
    public final PaymentBaseBinding9 binding;

    public PaymentTextListener(PaymentBaseBinding9 binding, int index) {
        super(index);
        this.binding = binding;
    }

    /**
     * Walks viewModel.cardPayment.cardInput.cvv one link at a time, and a null at any link ends
     * the call with no k() call. The string is read before the null checks, so it is read even
     * when it is not passed on.
     */
    @Override
    public void a() {
        String callbackArg_0 = binding.cardInput.cvvInput;
        PaymentBaseViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            // viewModel.cardPayment
            PaymentCardState viewModelCardPayment = viewModel.cardPayment;
            if (viewModelCardPayment != null) {
                // viewModel.cardPayment.cardInput
                CardFormState viewModelCardPaymentCardInput = viewModelCardPayment.cardInput;
                if (viewModelCardPaymentCardInput != null) {
                    // viewModel.cardPayment.cardInput.cvv
                    androidx.lifecycle.n0_2 viewModelCardPaymentCardInputCvv = viewModelCardPaymentCardInput.cvv;
                    if (viewModelCardPaymentCardInputCvv != null) {
                        viewModelCardPaymentCardInputCvv.k(callbackArg_0);
                    }
                }
            }
        }
    }
}
