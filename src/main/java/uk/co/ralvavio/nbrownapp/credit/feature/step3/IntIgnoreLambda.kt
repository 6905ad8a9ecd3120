/*
 * Supplies one shared function object that accepts an Int and ignores it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

object IntIgnoreLambda : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
