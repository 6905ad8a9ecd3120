/*
 * Marks a shown amount as the minimum-payment option for analytics events.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

class MinimumPaymentEvent(amountShown: String) :
    PaymentAmountOption("Minimum payment", amountShown)
