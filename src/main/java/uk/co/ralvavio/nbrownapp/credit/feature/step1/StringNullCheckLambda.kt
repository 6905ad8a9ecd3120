/*
 * A (String) -> Unit whose invoke ignores the given string and does nothing.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object StringNullCheckLambda : (String) -> Unit {
    override fun invoke(item: String) {
    }
}
