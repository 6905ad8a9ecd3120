/*
 * Captures the current variant, the variant list, an option-change callback and a modifier, and
 * renders VariantSelector with them in that order when invoked during composition.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.utils.Sku7

class VariantSelectorContent(
    private val selectedVariant: SkuOption,
    private val variants: List<SkuOption>,
    private val onOptionSelected: (Sku7, Sku7) -> Unit,
    private val modifier: Modifier
) {
    // Recomposes the variant selector with the captured arguments
    @Composable
    operator fun invoke() = VariantSelector(selectedVariant, variants, onOptionSelected, modifier)
}
