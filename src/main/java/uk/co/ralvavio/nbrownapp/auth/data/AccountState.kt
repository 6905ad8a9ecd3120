/*
 * Sealed root of the account states that AccountStateHolder publishes and matches on.
 */
package uk.co.ralvavio.nbrownapp.auth.data

sealed class AccountState
