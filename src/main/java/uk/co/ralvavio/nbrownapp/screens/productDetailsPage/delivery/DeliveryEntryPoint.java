package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

/**
 * Marker type. AppComponent2 implements it; injectOnce casts it to AppComponent2 to reach the singleton component.
 */
public interface DeliveryEntryPoint {
}
