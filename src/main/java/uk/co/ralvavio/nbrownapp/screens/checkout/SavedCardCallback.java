/*
 * Reacts to the saved-card picker for the payment fragment. Picking a card looks up its stored
 * response by token and, when found and the fragment has a context, fills the card payment fields
 * and rebuilds the card state; the selection is tracked and the bottom sheet closed either way.
 * Dismissing the picker instead switches the form to a new card, rebuilds the state, closes the
 * sheet and records the new-card choice in two analytics channels.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import android.content.Context;

import analytics.AnalyticsProvider;
import app.card.PaymentCardResponse;
import app.listeners.StateListener;
import payment.SavedPaymentCard;
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentAnalyticsLabel;
import uk.co.ralvavio.nbrownapp.core.analytics.PaymentInteractionEvent;
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardState;
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetManager;

public final class SavedCardCallback implements StateListener {
    public final PaymentFragment fragment;

    public SavedCardCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(SavedPaymentCard savedCard) {
        // Entries are keyed by card token; an unknown token yields null and skips populating, but
        // the selection event is still tracked and the sheet closed.
        PaymentCardResponse card = PaymentStateHolder.Companion.getInstance().getEntries().get(savedCard.getToken());

        if (card != null) {
            Context fragmentContext = fragment.getContext();
            // A null context skips the form update while tracking and sheet dismissal still run.
            if (fragmentContext != null) {
                PaymentBaseViewModel viewModel = fragment.getViewModel();
                // The cast requires the context to be Hilt's FragmentContextWrapper; any other
                // Context type throws ClassCastException.
                dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) fragmentContext;
                viewModel.getCardPayment().populateFields(context, card);
                fragment.createPaymentCardState(false, true);
            }
        }

        fragment.getAnalyticsService().trackEvent(new PaymentInteractionEvent(PaymentAnalyticsLabel.SELECT_EXISTING_CARD, null, null));
        CheckoutActivity checkoutActivity = fragment.getCheckoutActivity();
        if (checkoutActivity != null) {
            BottomSheetManager bottomSheet = checkoutActivity.getBottomSheet();
            if (bottomSheet != null) {
                bottomSheet.dismissDialog();
            }
        }
    }

    @Override
    public final void onDismiss() {
        Context fragmentContext = fragment.getContext();
        // With no context the form is left unchanged, yet the sheet is still dismissed and both
        // analytics calls still run.
        if (fragmentContext != null) {
            PaymentBaseViewModel viewModel = fragment.getViewModel();
            dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) fragmentContext;
            int defaultState = PaymentCardState.defaultIndex;
            viewModel.getCardPayment().showNewCard(context, true, false);
            fragment.createPaymentCardState(false, true);
        }

        CheckoutActivity checkoutActivity = fragment.getCheckoutActivity();
        if (checkoutActivity != null) {
            BottomSheetManager bottomSheet = checkoutActivity.getBottomSheet();
            if (bottomSheet != null) {
                bottomSheet.dismissDialog();
            }
        }

        // Both trackers are called: the page CTA label New Card and an ADD_NEW_CARD interaction
        // event.
        AnalyticsProvider.INSTANCE.getInstance().trackPaymentPageCta("New Card");
        fragment.getAnalyticsService().trackEvent(new PaymentInteractionEvent(PaymentAnalyticsLabel.ADD_NEW_CARD, null, null));
    }
}
