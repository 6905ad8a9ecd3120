package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

/**
 * Marker type. FragmentComponentImpl implements it; injectOnce casts it to FragmentComponentImpl to reach the singleton component.
 */
public interface DeliveryEntryPoint {
}
