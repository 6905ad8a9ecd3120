/*
 * Waits for the first non-null value from the view model's GPay availability LiveData, then sends
 * a one-time INIT_CREDIT_WRAPPER event and unregisters itself.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

import androidx.lifecycle.Observer;
import ui.message.Event;

public final class CreditWrapperInitObserver implements Observer {

    public final PaymentBaseViewModel paymentViewModel;

    public CreditWrapperInitObserver(PaymentBaseViewModel paymentViewModel) {
        this.paymentViewModel = paymentViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        // A null value is ignored and the observer stays registered, so it keeps waiting for a
        // real answer.
        if (((Boolean) t) == null) return;
        this.paymentViewModel.getCreditWrapperEvent().setValue(new Event(PaymentInitAction.INIT_CREDIT_WRAPPER));
        // Removing itself after the first non-null value means the event is sent only once.
        this.paymentViewModel.isGPayAvailable().removeObserver(this);
    }
}
