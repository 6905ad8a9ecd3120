package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

/**
 * Marker type: the result of generatedComponent() is cast to it and then to ActivityComponentImpl.
 */
public interface NativeMakeAPaymentEntryPoint {
}
