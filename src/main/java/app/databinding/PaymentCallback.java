/*
 * Holds a payment binding; when its overridden no-argument method runs, it reads the expiry
 * input's hintView value. It then passes that value to k on the expiryMonth holder reached through
 * viewModel.cardPayment.cardInput.
 */
package app.databinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardFormState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PaymentCallback extends androidx.databinding.j0_2 {
  public final PaymentBaseBinding8 bindingRef;

  public PaymentCallback(PaymentBaseBinding8 bindingRef, int localFieldId) {
    // localFieldId goes unchanged to the superclass; only bindingRef is kept here.
    super(localFieldId);
    this.bindingRef = bindingRef;
  }

  @Override
  public final void a() {
    PaymentBaseBinding binding = bindingRef;
    // value pushed back into viewModel.cardPayment.cardInput.expiryMonth
    String hintValue = binding.expiryInput.hintView;
    // viewModel
    PaymentBaseViewModel viewModel = binding.viewModel;
    // viewModel.cardPayment
    PaymentCardState cardPayment = null;
    // viewModel.cardPayment.cardInput
    CardFormState cardInput = null;
    // viewModel.cardPayment.cardInput.expiryMonth
    androidx.lifecycle.n0_2 expiryMonth = null;
    // Every link from viewModel down to expiryMonth is null-checked, so a null at any level makes
    // the method return without calling k.
    if (viewModel != null) {
      cardPayment = viewModel.cardPayment;
      if (cardPayment != null) {
        cardInput = cardPayment.cardInput;
        if (cardInput != null) {
          expiryMonth = cardInput.expiryMonth;
          if (expiryMonth != null) {
            expiryMonth.k(hintValue);
          }
        }
      }
    }
  }
}
