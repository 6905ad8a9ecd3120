/*
 * Acts as a two-way binding listener that copies the checked state of the host's first checkbox
 * into the saved-card option's LiveData on the payment view model. It walks from the view model to
 * the card payment, then the saved-card option, then its LiveData. If any link in that chain is
 * null, the value is dropped without error.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CheckedVisibleState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class CheckedChangeListener implements androidx.databinding.InverseBindingListener {
    /**
     * The binding whose checkbox is read and whose view model is resolved on every change.
     */
    public final LayoutPaymentCardBinding.PaymentOptionsBinding host;
    public CheckedChangeListener(LayoutPaymentCardBinding.PaymentOptionsBinding host) {
        this.host = host;
    }

    // Pushes the checkbox state back into the view model.
    @Override
    public final void onChange() {
        LayoutPaymentCardBinding.PaymentOptionsBinding host = this.host;
        boolean callbackArg = host.firstCheckBox.isChecked();
        // The view model is fetched on each call, so one set on the host after this listener was
        // built is still used.
        PaymentBaseViewModel viewModel = host.viewModel.get();
        if (viewModel != null) {
            PaymentCardState cardPayment = viewModel.getCardPayment();
            if (cardPayment != null) {
                CheckedVisibleState savedCardOption = cardPayment.getSavedCardOption();
                if (savedCardOption != null) {
                    MutableLiveData<Boolean> mutableLiveData = savedCardOption.isChecked();
                    if (mutableLiveData != null) {
                        // setValue is the main-thread LiveData setter, so this listener must be
                        // invoked on the main thread.
                        mutableLiveData.setValue(callbackArg);
                    }
                }
            }
        }
    }
}
