/*
 * Captures a variant type, a preselected option, the option list and a selection callback, then
 * passes them unchanged to DropDownSelector when invoked inside composition.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable

class DropDownSelectorLambda(
    private val dropDownType: VariantType,
    private val preSelected: SkuOption,
    private val selector: List<SkuOption>,
    private val onItemSelected: (SkuOption) -> Unit
) {
    @Composable
    operator fun invoke() {
        DropDownSelector(
            dropDownType = dropDownType,
            preSelected = preSelected,
            selector = selector,
            onItemSelected = onItemSelected
        )
    }
}
