package uk.co.ralvavio.nbrownapp.screens.base;

import listeners.Listener;
import drabevio.DrabevioFind;
import ui.message.Event;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;

/**
 * Forwards address lookup results to the billing address model of the card state.
 */
public final class PaymentViewCallbacks implements Listener {
    public final PaymentCardState viewModel;

    public PaymentViewCallbacks(PaymentCardState viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(DrabevioFind find) {
        viewModel.getBillAddressViewModel().selectSuggestion(find);
    }

    @Override
    public final void onDone() {
        // On done, posts a one-off Event carrying true to the billing address navigation event (opens the manual address dialog).
        viewModel.getBillAddressViewModel().getNavigationEvent().setValue(new Event(Boolean.TRUE));
    }
}
