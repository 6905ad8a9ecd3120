package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import uk.co.ralvavio.nbrownapp.ui.theming.AppColors
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

class AlertDialogContentText(
    private val content: String,
    private val dirty: Int
) {
    /**
     * The dialog's text slot: the message in the body colour at 16sp, 24sp apart line to line.
     */
    @Composable
    operator fun invoke() {
        Text(
            text = content,
            color = Color(AppColors.color5.toULong()),
            fontSize = TextSizes.fontSize16,
            lineHeight = 24.sp
        )
    }
}
