/*
 * An Int callback that discards its value and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class IntParamIgnoredLambda : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
