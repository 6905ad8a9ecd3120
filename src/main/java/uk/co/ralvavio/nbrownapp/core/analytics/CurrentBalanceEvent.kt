/*
 * Marks a shown amount as the current-balance payment option for analytics.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

class CurrentBalanceEvent(amountShown: String) :
    PaymentAmountOption("Current balance", amountShown)
