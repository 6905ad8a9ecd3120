/*
 * Holds a table from PaymentInitAction ordinals to switch case numbers: INIT_CREDIT_WRAPPER gives
 * 1, INIT_CARD gives 2, and any other constant stays 0.
 */
package uk.co.ralvavio.nbrownapp.screens.base;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentInitAction;

// Maps PaymentInitAction ordinals to switch case indices.
public abstract class CheckoutStateSwitchMap {
    public static final int[] $SwitchMap$uk$co$ralvavio$nbrownapp$screens$checkout$viewModel$PaymentInitAction;

    static {
        int[] ordinals = new int[PaymentInitAction.values().length];
        // Each entry is set in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0.
        try {
            ordinals[PaymentInitAction.INIT_CREDIT_WRAPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PaymentInitAction.INIT_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$uk$co$ralvavio$nbrownapp$screens$checkout$viewModel$PaymentInitAction = ordinals;
    }
}
