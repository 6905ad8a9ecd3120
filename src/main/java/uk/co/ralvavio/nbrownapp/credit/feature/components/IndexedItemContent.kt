/*
 * Captures an item, its index and a rendering lambda so the pair can be kept and later drawn by
 * invoking the object as a function.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components

import androidx.compose.runtime.Composable

class IndexedItemContent<T : ComponentMarker>(
    private val itemContent: @Composable (Int, T) -> Unit,
    private val index: Int,
    private val item: T
) {
    @Composable
    operator fun invoke() {
        itemContent(index, item)
    }
}
