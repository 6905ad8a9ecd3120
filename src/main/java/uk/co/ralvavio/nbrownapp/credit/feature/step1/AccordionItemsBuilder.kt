/*
 * Turns the item list into title-to-content pairs and adds them to holder.sharedState in list
 * order, without clearing what it already holds.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.credit.feature.components.IndexedItemContent
import uk.co.ralvavio.nbrownapp.credit.feature.components.SharedStateHolder

class AccordionItemsBuilder(
    private val items: List<ReadMoreItem>,
    private val onReadMoreClick: (Int, ReadMoreItem) -> Unit,
    private val onDownloadPdfClick: (ReadMoreItem) -> Unit
) : (SharedStateHolder) -> Unit {
    override fun invoke(holder: SharedStateHolder) {
        val content = AccordionItemContent(onReadMoreClick, onDownloadPdfClick)
        // One AccordionItemContent serves every entry; each IndexedItemContent carries its own
        // position, so the first item gets index 0.
        items.mapIndexed { index, item ->
            item.title to IndexedItemContent({ i: Int, r: ReadMoreItem -> content(i, r) }, index, item)
        }
            .toCollection(holder.sharedState)
    }
}
