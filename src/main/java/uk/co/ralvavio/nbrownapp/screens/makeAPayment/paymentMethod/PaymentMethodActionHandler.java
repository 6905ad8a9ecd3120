/*
 * Handles the two outcomes of the card picker on the payment method screen. When a saved card is
 * chosen, it looks up the stored card response by token in the shared PaymentStateHolder. If a
 * response is found and the fragment still has a context, it fills the card payment fields and
 * rebuilds the card view. On dismissal it switches to the new-card form instead. Both callbacks
 * then close the host activity's bottom sheet whenever the activity and the sheet exist.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod;

import android.content.Context;

import app.card.PaymentCardResponse;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.listeners.StateListener;
import payment.SavedPaymentCard;
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity;
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetManager;

public final class PaymentMethodActionHandler implements StateListener {
    public final PaymentMethodFragment fragment;

    public PaymentMethodActionHandler(PaymentMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(SavedPaymentCard state) {
        // When this lookup returns null, the card fields are left as they were and only the bottom
        // sheet is dismissed below.
        PaymentCardResponse paymentCardResponse = PaymentStateHolder.Companion.getInstance().getEntries().get(state.getToken());
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        if (paymentCardResponse != null) {
            Context context = paymentMethodFragment.getContext();
            // A null context skips the field update, but the sheet is still dismissed further
            // down.
            if (context != null) {
                PaymentBaseViewModel model = paymentMethodFragment.getPaymentViewModel();
                // The cast requires getContext to return a
                // ViewComponentManager.FragmentContextWrapper; any other Context type throws
                // ClassCastException here.
                ViewComponentManager.FragmentContextWrapper contextWrapper = (ViewComponentManager.FragmentContextWrapper) context;
                model.getCardPayment().populateFields(contextWrapper, paymentCardResponse);
                // Rebuilt after populateFields so the view shows the chosen card.
                paymentMethodFragment.buildPaymentCardView(false);
            }
        }
        // Runs whether or not the token matched, so the sheet closes even when no card response
        // was found.
        NativeMakeAPaymentActivity nativeMakeAPaymentActivity = paymentMethodFragment.getNativeMakeAPaymentActivity();
        if (nativeMakeAPaymentActivity != null) {
            BottomSheetManager bottomSheet = nativeMakeAPaymentActivity.getBottomSheet();
            if (bottomSheet != null) {
                bottomSheet.dismissDialog();
            }
        }
    }

    @Override
    public final void onDismiss() {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        Context context = paymentMethodFragment.getContext();
        if (context != null) {
            PaymentBaseViewModel model = paymentMethodFragment.getPaymentViewModel();
            ViewComponentManager.FragmentContextWrapper contextWrapper = (ViewComponentManager.FragmentContextWrapper) context;
            // Switches to the new-card form, since this callback carries no card.
            model.getCardPayment().showNewCard(contextWrapper, true, false);
            paymentMethodFragment.buildPaymentCardView(false);
        }
        // Dismissal also closes the sheet through the host activity, with each step null-checked.
        NativeMakeAPaymentActivity nativeMakeAPaymentActivity = paymentMethodFragment.getNativeMakeAPaymentActivity();
        if (nativeMakeAPaymentActivity != null) {
            BottomSheetManager bottomSheet = nativeMakeAPaymentActivity.getBottomSheet();
            if (bottomSheet != null) {
                bottomSheet.dismissDialog();
            }
        }
    }
}
