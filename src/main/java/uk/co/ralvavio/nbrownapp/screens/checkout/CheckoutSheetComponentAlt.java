package uk.co.ralvavio.nbrownapp.screens.checkout;

/**
 * Marker type. HiltFragmentNavigation casts its component to it before casting to FragmentComponentImpl.
 */
public interface CheckoutSheetComponentAlt {

}
