/*
 * A no-op (String) -> Unit callback that ignores its argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

private val StringIgnoringLambda: (String) -> Unit = {}
