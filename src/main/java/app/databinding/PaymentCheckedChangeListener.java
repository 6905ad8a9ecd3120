/*
 * Inverse-binding listener for a payment card checkbox. When data binding reports a change, it
 * copies secondCheckBox's checked state into the dpm option's isChecked LiveData in the view
 * model. If the view model, the card payment, the option or the LiveData is null, it returns
 * without writing anything.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CheckedVisibleState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PaymentCheckedChangeListener implements InverseBindingListener {
    public final LayoutPaymentCardBinding.PaymentOptionsBinding owner;

    public PaymentCheckedChangeListener(LayoutPaymentCardBinding.PaymentOptionsBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        // The checkbox state is read before the null checks, so it reflects the view at the moment
        // of the change even when nothing is written.
        boolean checked = this.owner.secondCheckBox.isChecked();
        PaymentBaseViewModel vm = this.owner.viewModel.get();
        if (vm == null) {
            return;
        }
        PaymentCardState cardPayment = vm.getCardPayment();
        if (cardPayment == null) {
            return;
        }
        CheckedVisibleState dpmOption = cardPayment.getDpmOption();
        if (dpmOption == null) {
            return;
        }
        MutableLiveData<Boolean> isChecked = dpmOption.isChecked();
        if (isChecked == null) {
            return;
        }
        // setValue has to run on the main thread, and onChange is called from there by the
        // binding.
        isChecked.setValue(checked);
    }
}
