package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.runtime.Composer
import i9.ViewUtils
import wb.w_2

// Re-invokes the bottom sheet header composable on recomposition
class BottomSheetWithoutContent(
    private val title: String,
    private val showBackIcon: Boolean,
    private val onBackIconClick: (() -> Unit)?,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        force: Int
    ) {
        // Same flag handling as BottomSheetWrapper, but no content lambda is passed, so only the
        // header call is made.
        val stableProp = w_2.o2(changed or 1)
        ViewUtils.BottomSheetHeader(title, showBackIcon, onBackIconClick, composer, stableProp, default)
    }
}
