/*
 * Stores a variant type, a preselected option, an option list and a selection callback, and
 * renders DropDownSelector with them when invoked during composition.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable

class DropDownSelectorContent(
    private val dropDownType: VariantType,
    private val preSelected: SkuOption,
    private val selector: List<SkuOption>,
    private val onItemSelected: (SkuOption) -> Unit
) {
    // Recomposes the drop-down with the captured arguments
    @Composable
    operator fun invoke() = DropDownSelector(dropDownType, preSelected, selector, onItemSelected)
}
