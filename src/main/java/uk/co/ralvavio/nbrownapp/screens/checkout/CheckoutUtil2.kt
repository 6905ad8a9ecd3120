/*
 * Declares an empty singleton object in the checkout package.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

object CheckoutUtil2
