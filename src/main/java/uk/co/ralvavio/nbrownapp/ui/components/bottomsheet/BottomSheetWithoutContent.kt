package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

import androidx.compose.runtime.Composable
import i9.ViewUtils

// Re-invokes the bottom sheet header composable on recomposition
class BottomSheetWithoutContent(
    private val title: String,
    private val showBackIcon: Boolean,
    private val onBackIconClick: (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Like BottomSheetWrapper, but no content lambda is passed, so only the header call is
        // made.
        ViewUtils.BottomSheetHeader(title, showBackIcon, onBackIconClick)
    }
}
