/*
 * A no-argument callback whose invoke has an empty body.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class NoOpActionA : () -> Unit {
    override fun invoke() {}
}
