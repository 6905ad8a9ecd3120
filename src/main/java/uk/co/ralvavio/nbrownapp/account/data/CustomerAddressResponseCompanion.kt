/*
 * Declares an empty singleton object with no members or state.
 */
package uk.co.ralvavio.nbrownapp.account.data

public object CustomerAddressResponseCompanion
