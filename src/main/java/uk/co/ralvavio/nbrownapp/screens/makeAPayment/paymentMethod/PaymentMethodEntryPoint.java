/*
 * Empty marker type; the payment method base fragment casts its component to it.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod;

public interface PaymentMethodEntryPoint {
}
