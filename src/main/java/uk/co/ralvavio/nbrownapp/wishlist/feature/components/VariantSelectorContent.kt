package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.ComposeFlags
import kotlinx.coroutines.n0_2
import uk.co.ralvavio.nbrownapp.utils.Sku7

class VariantSelectorContent(
    private val selectedVariant: SkuOption,
    private val variants: List<SkuOption>,
    private val onOptionSelected: (Sku7, Sku7) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    // Recomposes the variant selector with the captured arguments
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is always set on changed, while default is passed through untouched; the flags
        // argument of invoke is never used.
        n0_2.t(selectedVariant, variants, onOptionSelected, modifier, composer, ComposeFlags.updateChangedFlags(changed or 1), default)
    }
}
