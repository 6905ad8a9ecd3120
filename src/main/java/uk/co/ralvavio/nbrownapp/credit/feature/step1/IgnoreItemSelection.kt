/*
 * Selection handler that takes an index and a read-more item and ignores both.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object IgnoreItemSelection : (Int, ReadMoreItem) -> Unit {

    override fun invoke(p1: Int, p2: ReadMoreItem) = Unit
}
