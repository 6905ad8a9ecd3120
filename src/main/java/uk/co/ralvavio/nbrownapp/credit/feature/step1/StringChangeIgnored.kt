/*
 * A String callback singleton that ignores each value it receives.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object StringChangeIgnored : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
