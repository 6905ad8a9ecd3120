/*
 * Serves as a CheckoutCallback holding the payment fragment and the PaymentInitAction step it was
 * created for, both fixed at construction.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import app.listeners.CheckoutCallback;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction;

public final class PaymentStepListener implements CheckoutCallback {
    public final PaymentFragment fragment;
    public final PaymentInitAction paymentStep;

    public PaymentStepListener(PaymentFragment fragment, PaymentInitAction paymentStep) {
        this.fragment = fragment;
        this.paymentStep = paymentStep;
    }

}
