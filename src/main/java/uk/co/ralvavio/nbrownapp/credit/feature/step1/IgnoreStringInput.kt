/*
 * String input callback that ignores its argument and returns Unit.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object IgnoreStringInput : (String) -> Unit {
    override operator fun invoke(p1: String) = Unit
}
