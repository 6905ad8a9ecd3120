/*
 * Builds the lazy item content for product detail rows, picking the composable for each index by
 * the row's subclass; a row that matches none of the four checks emits nothing.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

// Renders the component at the given index with the matching composable.
internal fun PdpComponentItemLambda(
    items: List<PdpComponent>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    if (item is HeaderComponent) {
        // The index must be within items, which holds when the count given to the lazy list comes
        // from this same list.
        Title(item.header)
    } else if (item is LineBreakComponent) {
        Divider()
    } else if (item is ParagraphComponent) {
        Paragraph(item.paragraphText)
    } else if (item is KeyValueRowComponent) {
        KeyValueRow(item.rowName, item.rowValue)
    }
}
