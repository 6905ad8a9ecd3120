package uk.co.ralvavio.nbrownapp.screens.checkout;

/**
 * Marker type. HiltFragmentLogin casts its component to it before casting to FragmentComponentImpl.
 */
public interface CheckoutFragmentComponent {
}
