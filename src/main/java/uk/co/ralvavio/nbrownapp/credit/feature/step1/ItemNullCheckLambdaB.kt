/*
 * Accepts a ReadMoreItem and discards it; invoke has an empty body.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

object ItemNullCheckLambdaB : (ReadMoreItem) -> Unit {
    override fun invoke(item: ReadMoreItem) {
    }
}
