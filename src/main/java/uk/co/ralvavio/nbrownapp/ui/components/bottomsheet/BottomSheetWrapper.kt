package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.runtime.Composer
import i9.ViewUtils
import wb.w_2

// Re-invokes the bottom sheet composable on recomposition
class BottomSheetWrapper(
    private val title: String,
    private val showBackIcon: Boolean,
    private val onBackIconClick: (() -> Unit)?,
    private val content: Function2<Composer?, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        force: Int
    ) {
        // As in AlertDialogWrapper, force is ignored and changed gets bit 0 set. default is passed
        // through unchanged.
        val stableProp = w_2.o2(changed or 1)
        ViewUtils.BottomSheet(title, showBackIcon, onBackIconClick, content, composer, stableProp, default)
    }
}
