package uk.co.ralvavio.nbrownapp.screens.checkout;

/**
 * Marker type. HiltFragmentNavigation casts its component to it before casting to AppComponent2.
 */
public interface CheckoutSheetComponentAlt {

}
