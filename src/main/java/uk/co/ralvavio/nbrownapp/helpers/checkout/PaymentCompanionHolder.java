package uk.co.ralvavio.nbrownapp.helpers.checkout;

/**
 * Holds the shared {@link uk.co.ralvavio.nbrownapp.helpers.checkout.PaymentMethodResolver} instance.
 */
public final class PaymentCompanionHolder {
    /**
     * Created once at class initialisation and shared by every caller.
     */
    public static final PaymentMethodResolver companion = PaymentMethodResolver.INSTANCE;
}
