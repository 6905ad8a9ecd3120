package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

/**
 * Marker type. injectOnce casts it to FragmentComponentImpl to reach the singleton component.
 */
public interface DeliveryEntryPoint {
}
