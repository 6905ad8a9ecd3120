package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.n0_2;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CheckedVisibleState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

/**
 * Inverse-binding listener that writes secondCheckBox's checked state back into the view model's
 * dpmOption.
 */
public final class PaymentCheckedChangeListener implements InverseBindingListener {
    public final PaymentBaseBinding8 owner;

    public PaymentCheckedChangeListener(PaymentBaseBinding8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // The checkbox state is read first. If viewModel, cardPayment, dpmOption or isChecked is
        // null, the change is dropped without error.
        boolean checked = this.owner.secondCheckBox.isChecked();
        PaymentBaseViewModel vm = this.owner.viewModel;
        if (vm == null) {
            return;
        }
        PaymentCardState cardPayment = vm.cardPayment;
        if (cardPayment == null) {
            return;
        }
        CheckedVisibleState dpmOption = cardPayment.dpmOption;
        if (dpmOption == null) {
            return;
        }
        n0_2<Boolean> isChecked = dpmOption.isChecked;
        if (isChecked == null) {
            return;
        }
        isChecked.k(checked);
    }
}
