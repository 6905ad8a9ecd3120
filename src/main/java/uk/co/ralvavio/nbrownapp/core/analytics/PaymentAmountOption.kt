/*
 * Holds a payment option's label and its displayed amount; each subclass fixes the label.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

sealed class PaymentAmountOption(
    val label: String,
    val amount: String
)
