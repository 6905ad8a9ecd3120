/*
 * Inverse-binding listener that, on each change, copies the current name text from the held
 * binding into the name-on-card field of the view model's card input state, walking the view model
 * chain to reach it.
 */
package app.databinding;

import androidx.lifecycle.n0_2;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.CardInputState;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

public final class NameOnCardInverseBindingListener extends androidx.databinding.j0_2 {
    public final ViewModelBinding binding;
    
    public NameOnCardInverseBindingListener(ViewModelBinding binding, int localFieldId) {
        super(localFieldId);
        this.binding = binding;
    }
    
    // Pushes the entered name back into the view model's name-on-card LiveData
    @Override
    public final void onChange() {
        ViewModelHolder holder = this.binding;
        String nameText = holder.binding.nameText;
        PaymentBaseViewModel viewModel = holder.viewModel;
        // Each step of the chain is checked for null, so a change that arrives before the view
        // model or card state is set is dropped without error.
        if(viewModel != null) {
            PaymentCardState cardPayment = viewModel.cardPayment;
            if(cardPayment != null) {
                CardInputState cardInput = cardPayment.cardInput;
                if(cardInput != null) {
                    n0_2 nameOnCard = cardInput.nameOnCard;
                    if(nameOnCard != null) {
                        nameOnCard.k(nameText);
                    }
                }
            }
        }
    }
}
