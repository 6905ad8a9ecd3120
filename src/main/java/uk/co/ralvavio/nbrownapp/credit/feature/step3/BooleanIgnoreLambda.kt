/*
 * Supplies one shared function object that accepts a Boolean and ignores it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

object BooleanNoOpHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
