/*
 * Binds an index and item to a two-argument click callback, giving a no-argument tap handler.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal class ReadMoreClickAction(
    private val onReadMoreClick: (Int, ReadMoreItem) -> Unit,
    private val index: Int,
    private val item: ReadMoreItem
) : () -> Unit {
    override fun invoke() {
        onReadMoreClick(index, item)
    }
}
