package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.ui.theming.TextSizes

class AlertDialogTitleText(
    private val title: String,
    private val dirty: Int
) {
    /**
     * The dialog's title slot: the title at the 20sp size.
     */
    @Composable
    operator fun invoke() {
        Text(text = title, fontSize = TextSizes.fontSize20)
    }
}
