package uk.co.ralvavio.nbrownapp.ui.components.alertdialog

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

class AlertDialogConfirmButton(
    private val onConfirmation: () -> Unit,
    private val dirty: Int,
    private val confirmBtnText: String
) {
    /**
     * The dialog's confirm slot: a text button in bold. The click handler is remembered and only
     * rebuilt when onConfirmation changes.
     */
    @Composable
    operator fun invoke() {
        val function = onConfirmation
        val onClick = remember(function) { { function() } }
        TextButton(onClick = onClick) {
            Text(text = confirmBtnText, fontWeight = FontWeight.Bold)
        }
    }
}
