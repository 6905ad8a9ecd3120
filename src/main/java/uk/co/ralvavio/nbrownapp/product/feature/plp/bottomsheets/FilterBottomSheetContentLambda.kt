package uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets

import androidx.compose.runtime.Composer
import fh.Navigator
import uk.co.ralvavio.nbrownapp.product.feature.plp.PlpViewModel
import wb.updateChangedFlags

class FilterBottomSheetContentLambda(
    private val viewModel: PlpViewModel,
    private val navigator: Navigator,
    private val changed: Int,
    private val defaultFlags: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // The int passed in is ignored. changed gets its lowest bit set and defaultFlags passes
        // through unchanged.
        FilterSheetRoute(viewModel, navigator, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
