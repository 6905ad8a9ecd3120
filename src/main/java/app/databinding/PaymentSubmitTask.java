/*
 * Copies the current value of the owner's postcodeInput into the view model. It follows
 * cardPayment, cardInput and nameOnCard, then calls k on the last with that value.
 */
package app.databinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardFormState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PaymentSubmitTask extends androidx.databinding.j0_2 {
  public final PaymentBaseBinding9Impl owner;

  public PaymentSubmitTask(final PaymentBaseBinding9Impl owner, final int index) {
    super(index);
    this.owner = owner;
  }

  @Override
  public final void a() {
    PaymentBaseBinding9 binding = this.owner;
    final String value = binding.postcodeInput.value;
    PaymentBaseViewModel model = binding.viewModel;
    // A null at any link in the chain, from the view model down to nameOnCard, ends the call with
    // no effect.
    if (model != null) {
      PaymentCardState cardPayment = model.cardPayment;
      if (cardPayment != null) {
        CardFormState cardInput = cardPayment.cardInput;
        androidx.lifecycle.n0_2 nameOnCard;
        if (cardInput != null && (nameOnCard = cardInput.nameOnCard) != null) {
          nameOnCard.k(value);
        }
      }
    }
  }
}
