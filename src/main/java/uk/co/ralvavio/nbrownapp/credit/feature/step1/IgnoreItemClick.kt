/*
 * Click handler for read-more items that discards the item and returns.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object IgnoreItemClick : (ReadMoreItem) -> Unit {
    override operator fun invoke(p1: ReadMoreItem) = Unit
}
