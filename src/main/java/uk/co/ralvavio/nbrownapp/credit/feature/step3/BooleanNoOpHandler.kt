/*
 * Callback that takes a Boolean and ignores it; private to this file.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

private val noOpHandler: (Boolean) -> Unit = { }
