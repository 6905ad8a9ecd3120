/*
 * Listener that, on each call to a(), takes the string in binding.nameInput.minLength. It passes
 * that string to k on the cardNumber holder, reached through the view model's cardPayment and
 * cardInput.
 */
package app.databinding;

import androidx.annotation.NonNull;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardFormState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class PaymentButtonListener extends androidx.databinding.j0_2 {
  @NonNull
  public final ViewModelBinding binding;

  public PaymentButtonListener(@NonNull ViewModelBinding binding, int sourceId) {
    super(sourceId);
    this.binding = binding;
  }

  @Override
  public void a() {
    String cardNumber = binding.nameInput.minLength;
    PaymentBaseViewModel viewModel = binding.viewModel;
    CardFormState cardInput = null;
    PaymentCardState cardPayment = null;
    androidx.lifecycle.n0_2 cardNumberLiveData = null;

        // Each step of the chain is guarded, so a null model, payment state, card input or holder
        // ends the call quietly and the string is dropped.
        if (viewModel != null) {
          // read viewModel.cardPayment
          cardPayment = viewModel.cardPayment;
        }
        if (cardPayment != null) {
          // read viewModel.cardPayment.cardInput
          cardInput = cardPayment.cardInput;
        }
        if (cardInput != null) {
          // read viewModel.cardPayment.cardInput.cardNumber
          cardNumberLiveData = cardInput.cardNumber;
        }
        if (cardNumberLiveData != null) {
          cardNumberLiveData.k(cardNumber);
        }
  }
}
