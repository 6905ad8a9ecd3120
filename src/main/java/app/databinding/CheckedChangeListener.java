package app.databinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CheckedVisibleState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class CheckedChangeListener implements androidx.databinding.InverseBindingListener {
    public final CardPaymentBindingImpl host;
    public CheckedChangeListener(CardPaymentBindingImpl host) {
        this.host = host;
    }

    // Pushes the checkbox state back into the view model.
    @Override
    public final void onChange() {
        CardPaymentBinding host = this.host;
        // The state is read from the checkbox at callback time, not cached.
        boolean callbackArg = host.firstCheckBox.isChecked();
        PaymentBaseViewModel viewModel = host.viewModel;
        // If the view model, cardPayment, savedCardOption or its isChecked holder is null, the
        // change is dropped without error.
        if (viewModel != null) {
            PaymentCardState cardPayment = viewModel.cardPayment;
            if (cardPayment != null) {
                CheckedVisibleState savedCardOption = cardPayment.savedCardOption;
                if (savedCardOption != null) {
                    androidx.lifecycle.n0_2 mutableLiveData = savedCardOption.isChecked;
                    if (mutableLiveData != null) {
                        mutableLiveData.k(callbackArg);
                    }
                }
            }
        }
    }
}
