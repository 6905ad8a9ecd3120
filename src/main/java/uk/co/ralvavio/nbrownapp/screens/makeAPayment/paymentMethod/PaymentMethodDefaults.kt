/*
 * Declares an empty singleton object that holds no members or state.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

object PaymentMethodDefaults
