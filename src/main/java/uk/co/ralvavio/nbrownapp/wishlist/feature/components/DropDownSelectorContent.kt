package uk.co.ralvavio.nbrownapp.wishlist.feature.components

import androidx.compose.runtime.Composer
import compose.ComposeFlags
import kotlinx.coroutines.n0_2

class DropDownSelectorContent(
    private val dropDownType: VariantType,
    private val preSelected: SkuOption,
    private val selector: List<SkuOption>,
    private val onItemSelected: (SkuOption) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    // Recomposes the drop-down with the captured arguments
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is always set on the captured changed flags, and the flags argument of invoke is
        // ignored.
        n0_2.k(dropDownType, preSelected, selector, onItemSelected, composer, ComposeFlags.updateChangedFlags(changed or 1))
    }
}
