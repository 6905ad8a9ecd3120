package uk.co.ralvavio.nbrownapp.screens.checkout;

/**
 * Marker type. The checkout activity casts its component to it, then to ActivityComponentImpl.
 */
public interface CheckoutActivityComponent {
}
