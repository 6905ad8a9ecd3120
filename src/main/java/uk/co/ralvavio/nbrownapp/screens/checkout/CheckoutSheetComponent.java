package uk.co.ralvavio.nbrownapp.screens.checkout;

/**
 * Marker type. HiltFragmentAnalytics casts its component to it before casting to FragmentComponentImpl.
 */
public interface CheckoutSheetComponent {

}
