/*
 * Holds an account reference with its access and refresh token strings.
 */
package uk.co.ralvavio.nbrownapp.helpers

class AccountTokens(val accountRef: String, val access: String, extra: String?, val refresh: String)
