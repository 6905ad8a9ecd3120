/*
 * Declares an empty singleton object with no members or state.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

object CheckoutUtil
