package uk.co.ralvavio.nbrownapp.helpers.checkout;

/**
 * Holds the shared {@link uk.co.ralvavio.nbrownapp.helpers.checkout.JwtClaims} instance.
 */
public final class FlexErrorResolverHolder {
    /**
     * Created once at class initialisation and shared by every caller.
     */
    public static final JwtClaims companion = JwtClaims.INSTANCE;
}
