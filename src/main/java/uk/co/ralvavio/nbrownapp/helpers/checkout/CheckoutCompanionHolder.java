package uk.co.ralvavio.nbrownapp.helpers.checkout;

/**
 * Holds the shared {@link uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils} instance.
 */
public final class CheckoutCompanionHolder {
    /**
     * Created once at class initialisation and shared by every caller.
     */
    public static final CheckoutUtils companion = CheckoutUtils.INSTANCE;
}
