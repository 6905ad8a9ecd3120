/*
 * Supplies a zero-argument Unit function whose invoke does nothing when called.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object EmptyAction3 : Function0<Unit> {
    override fun invoke() {

    }
}
