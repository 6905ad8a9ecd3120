/*
 * Placeholder callback that ignores the string passed to it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal val NoOpStringHandler: (String) -> Unit = {}
