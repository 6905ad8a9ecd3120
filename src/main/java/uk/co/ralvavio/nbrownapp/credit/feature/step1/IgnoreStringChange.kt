/*
 * Text change handler that discards the given string without any effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object IgnoreStringChange : (String) -> Unit {
    override operator fun invoke(p1: String) = Unit
}
