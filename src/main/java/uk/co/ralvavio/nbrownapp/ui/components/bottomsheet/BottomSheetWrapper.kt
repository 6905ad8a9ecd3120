/*
 * Holds a bottom sheet's arguments so that one object can serve as a @Composable () -> Unit.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import i9.ViewUtils

// Re-invokes the bottom sheet composable on recomposition
class BottomSheetWrapper(
    private val title: String,
    private val showBackIcon: Boolean,
    private val onBackIconClick: (() -> Unit)?,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Forwards the stored values unchanged, so a null onBackIconClick stays null.
        ViewUtils.BottomSheet(title, showBackIcon, onBackIconClick, content)
    }
}
