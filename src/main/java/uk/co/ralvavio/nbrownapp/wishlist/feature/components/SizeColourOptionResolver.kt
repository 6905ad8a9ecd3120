package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import uk.co.ralvavio.nbrownapp.utils.Sku7

class SizeColourOptionResolver(
    private val variants: List<SkuOption>,
    private val onOptionSelected: (Sku7, Sku7) -> Unit,
    private val selectedVariant: SkuOption
) : Function1<SkuOption, Unit> {
    override fun invoke(selected: SkuOption) {
        // Prefer the variant in the newly chosen colour that keeps the current size
        val sku = variants.filter { it.colour == selected.colour && it.size == selectedVariant.size }
        // For example, with size 12 in red and blue picked, blue 12's sku7 is sent if it exists,
        // else the picked option's own; the first match wins.
        onOptionSelected(selectedVariant.sku7, if (sku.isNotEmpty()) { sku[0].sku7 } else selected.sku7)
    }
}
