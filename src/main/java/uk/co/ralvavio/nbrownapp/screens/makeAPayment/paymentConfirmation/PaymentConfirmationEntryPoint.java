/*
 * Empty interface; injectFragment casts the fragment component to it before reading providers.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation;

public interface PaymentConfirmationEntryPoint {
}
