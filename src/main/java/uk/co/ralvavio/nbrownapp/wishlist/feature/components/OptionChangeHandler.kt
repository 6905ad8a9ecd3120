/*
 * Reports a variant change as two sku7 values, without matching size or colour.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import uk.co.ralvavio.nbrownapp.utils.Sku7

class OptionChangeHandler(
    private val onOptionSelected: (Sku7, Sku7) -> Unit,
    private val selectedVariant: SkuOption
) : Function1<SkuOption, Unit> {
    override fun invoke(selected: SkuOption) {
        // The current sku7 comes first: current A and chosen B give onOptionSelected(A, B).
        onOptionSelected(selectedVariant.sku7, selected.sku7)
    }
}
